package com.opera.android.live_score;

import com.opera.android.ui.UiBridge;

import androidx.lifecycle.LifecycleOwner;

// Holds an action until the owner becomes active, then runs it once.
class ForegroundHelper extends UiBridge {

    public Runnable pendingAction;

    public boolean resumed;

    public ForegroundHelper(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        resumed = true;

        if (pendingAction != null) {
            // Cleared before running, so a later onResume never repeats the same action.
            Runnable action = pendingAction;
            pendingAction = null;
            action.run();
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        resumed = false;
    }
}
