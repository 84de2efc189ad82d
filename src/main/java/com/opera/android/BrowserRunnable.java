/*
 * Runnable whose kind selects one of five small actions on its target, so one class serves many
 * posted callbacks; the target must be of the type its kind casts it to.
 */
package com.opera.android;

import android.view.View;

import com.opera.android.utilities.MainThread;

import unnamed.ActivityTask;

public final class BrowserRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BrowserRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                BrowserActivity.BrowserUiInitializer initializer = (BrowserActivity.BrowserUiInitializer) target;
                // Records the first draw in the initializer's progress, then sends message 1 to
                // the initializer's handler.
                initializer.progress.firstDrawDone = true;
                initializer.handler.sendEmptyMessage(1);
                return;
            case 1:
                ((StartupTask) target).setupCallbacks();
                return;
            case 2:
                BrowserActivity browserActivity = (BrowserActivity) target;
                int i = BrowserActivity.launchFlags;
                // Hands an ActivityTask of kind 1, wrapping a fresh ActivityCallback, to the main
                // thread instead of running it here.
                MainThread.post(new ActivityTask(browserActivity.new ActivityCallback(), 1)::run);
                return;
            case 3:
                View view = ((FullscreenWebActivity) target).contentView;
                // contentView may still be null; in that case nothing is shown.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                ((PageMenuController) target).dismissIfShowing();
                return;
        }
    }
}
