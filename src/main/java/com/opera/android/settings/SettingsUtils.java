/*
 * Ties a settings listener to a lifecycle: the added observer registers the listener with the
 * manager on create, and on destroy removes both itself and the listener.
 */
package com.opera.android.settings;

import androidx.lifecycle.LifecycleOwner;

import com.opera.android.ui.UiBridge;

import unnamed.SettingsListener;

public final class SettingsUtils {
    public static void observeSettings(androidx.lifecycle.Lifecycle lifecycle,
            SettingsListener listener, SettingsManager settingsManager) {
        // If the lifecycle is already past CREATED when the observer is added, androidx still
        // delivers onCreate, so the listener is still added.
        lifecycle.addObserver(new LifecycleSettingsObserver(settingsManager, listener));
    }

    /**
     * A lifecycle observer which registers a listener with the given settings manager and
     * unregisters it, together with itself, when the owner is destroyed.
     */
    public static class LifecycleSettingsObserver extends UiBridge
    {
        public final SettingsManager settingsManager;
        public final SettingsListener listener;

        public LifecycleSettingsObserver(SettingsManager settingsManager, SettingsListener listener)
        {
            this.settingsManager = settingsManager;
            this.listener = listener;
        }

        @Override
        public final void onDestroy(LifecycleOwner owner)
        {
            // Removing the observer lets the destroyed owner drop its reference before the
            // listener is unregistered.
            owner.getLifecycle().removeObserver(this);
            settingsManager.removeListener(listener);
        }

        @Override
        public final void onCreate(LifecycleOwner owner)
        {
            settingsManager.addListener(listener);
        }
    }
}
