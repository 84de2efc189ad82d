package org.chromium.components.embedder_support.delegate;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class ColorPickerAdvanced {
}
