package org.chromium.ui.modelutil;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class PropertyModel {
}
