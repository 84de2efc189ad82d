package com.opera.android;

import android.view.View;
import android.view.Window;

/**
 * Gives focus back to focusView when its window is active and nothing in it holds focus
 * (MainThreadTask kind 0 runs the check).
 */
public final class ViewFocusWatchdog {
    public final Window window;
    public final View focusView;

    public ViewFocusWatchdog(Window window, View focusView) {
        this.window = window;
        this.focusView = focusView;
    }
}
