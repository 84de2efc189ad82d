package org.chromium.ui.base;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class Clipboard {
    public interface a {
    }
}
