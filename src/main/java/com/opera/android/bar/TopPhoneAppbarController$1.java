/*
 * Binds a settings listener to a host lifecycle: on attach it adds the listener to the settings
 * manager, and on detach it removes it. The listener and manager are fixed at construction.
 */
package com.opera.android.bar;

import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiBridge;

import unnamed.LifecycleHost;
import unnamed.SettingObserver;
import unnamed.SettingsListener;

class TopPhoneAppbarController$1 extends UiBridge {

    public final SettingsManager settings;
    public final SettingsListener listener;

    public TopPhoneAppbarController$1(SettingsManager manager, SettingObserver settingsListener) {
        settings = manager;
        listener = settingsListener;
    }

    @Override
    public final void onAttached(LifecycleHost owner) {
        // The bridge unregisters itself from the host lifecycle before adding the listener, so
        // further events from that lifecycle no longer reach it.
        owner.getHostLifecycle().removeObserver(this);
        settings.addListener(listener);
    }

    @Override
    public final void onDetached(LifecycleHost owner) {
        settings.removeListener(listener);
    }
}
