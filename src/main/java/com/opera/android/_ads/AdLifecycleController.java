package com.opera.android._ads;

import com.opera.android.ui.UiBridge;

import androidx.lifecycle.LifecycleOwner;

/** Forwards pause and resume events to the registered listeners. */
public class AdLifecycleController extends UiBridge {

    /**
     * Listener that is notified when the controller is paused or resumed.
     */
    public interface LifecycleListener {
        /**
         * Called when the controller is paused.
         */
        void onPause();

        /**
         * Called when the controller is resumed.
         */
        void onResume();
    }

    public final org.chromium.base.b<LifecycleListener> listeners = new org.chromium.base.b<>();
    public boolean resumed;

    /** Adds a listener for the pause and resume events; adding one twice keeps one entry. */
    public final void addListener(LifecycleListener listener) {
        listeners.addObserver(listener);
    }

    /**
     * Cleared before listeners run, so a listener that reads resumed sees the new state.
     */
    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        resumed = false;
        for (LifecycleListener subscriber : listeners) {
            subscriber.onPause();
        }
    }

    /**
     * Set before listeners run, so a listener that reads resumed already sees true.
     */
    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        resumed = true;
        for (LifecycleListener subscriber : listeners) {
            subscriber.onResume();
        }
    }
}
