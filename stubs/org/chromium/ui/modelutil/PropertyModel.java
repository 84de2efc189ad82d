package org.chromium.ui.modelutil;

/** Stands in for the browser engine's model of UI properties. */
public class PropertyModel {
}
