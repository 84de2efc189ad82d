/*
 * Each state change checks the host's current state rather than the event, so the action runs on
 * the first event at or after RESUMED, including catch-up events when it is added to a lifecycle
 * that is already resumed.
 */
package com.opera.android.utilities;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import androidx.lifecycle.LifecycleOwner;

/** Runs the action once the lifecycle is at least resumed and stops observing on destroy. */
class LifecycleUtils$1 implements LifecycleEventObserver {
    public final Lifecycle.State requiredState = Lifecycle.State.RESUMED;
    public final Runnable action;

    public LifecycleUtils$1(Runnable r) {
        action = r;
    }

    @Override
    public final void onStateChanged(LifecycleOwner host, Lifecycle.Event event) {
        if (host.getLifecycle().getCurrentState().isAtLeast(requiredState)) {
            action.run();
            // Removing the observer right after the run keeps the action from firing again on
            // later resumes.
            host.getLifecycle().removeObserver(this);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // A destroy before the host ever resumes drops the observer without running the
            // action.
            host.getLifecycle().removeObserver(this);
        }
    }
}
