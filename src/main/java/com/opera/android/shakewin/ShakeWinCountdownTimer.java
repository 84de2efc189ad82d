/*
 * Drives the button's countdown once a deadline is near: each tick shows the time left, and the
 * end asks the manager for fresh server data.
 */
package com.opera.android.shakewin;

import android.os.CountDownTimer;

/**
 * {@link CountDownTimer} for the entry point button.
 */
public final class ShakeWinCountdownTimer extends CountDownTimer {

    public final ShakeWinEntrypointController controller;

    public ShakeWinCountdownTimer(ShakeWinEntrypointController controller, long millisInFuture,
            long countdownInterval) {
        super(millisInFuture, countdownInterval);
        this.controller = controller;
    }

    @Override
    public void onFinish() {
        // Once the deadline passes, the displayed info is out of date, so a sync is requested to
        // replace it.
        controller.manager.syncWithServer();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        controller.uiProvider.get().showCountdown(millisUntilFinished);
    }
}
