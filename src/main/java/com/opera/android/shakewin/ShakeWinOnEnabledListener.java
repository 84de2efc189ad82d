package com.opera.android.shakewin;

import com.opera.android.UiRunnable;

import unnamed.Consumer3;

/**
 * Listens to {@link ShakeWinStatus} updates and runs the specified {@code onEnabled} runnable when
 * the feature becomes enabled. Note that the runnable will be called at most once.
 */
public final class ShakeWinOnEnabledListener implements Consumer3 {

    public final ShakeWinStatus status;
    public final Runnable onEnabled;

    public ShakeWinOnEnabledListener(ShakeWinStatus status, UiRunnable onEnabled) {
        this.status = status;
        this.onEnabled = onEnabled;
    }

    @Override
    public void accept(Object o) {
        // Removing itself before running keeps the runnable to at most one run, even if it
        // triggers another state update.
        if (ShakeWinStatus.isEnabled((ShakeWinStatus.State) o)) {
            status.getState().removeObserver(this);
            onEnabled.run();
        }
    }
}
