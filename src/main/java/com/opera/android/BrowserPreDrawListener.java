/*
 * Waits for the first pre-draw pass of the activity's view, then tells the UI initializer that the
 * first draw has happened.
 */
package com.opera.android;

import android.view.View;
import android.view.ViewTreeObserver;

import unnamed.TaskExecutor;

public final class BrowserPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BrowserActivity activity;
    public final View view;

    public BrowserPreDrawListener(BrowserActivity browserActivity, View view) {
        this.activity = browserActivity;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregistering first makes this a one-shot listener, so the notice is posted once even
        // though pre-draw fires on every frame.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        BrowserActivity browserActivity = this.activity;
        TaskExecutor executor = browserActivity.taskExecutor;
        BrowserActivity.BrowserUiInitializer initializer = browserActivity.uiInitializer;
        // The first-draw notice (runnable kind 0) is posted to the main thread. Returning true lets
        // this frame draw.
        executor.postOnBackground(new BrowserRunnable(initializer, 0)).buildAndRun(null);
        return true;
    }
}
