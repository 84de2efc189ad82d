package com.opera.android.browser;

/** The browser's state as seen by its observers. */
public final class BrowserState {

    /** The browser's mode, handed to the observers that follow it (MultiCallback kind 1). */
    public static final class Mode {
    }
}
