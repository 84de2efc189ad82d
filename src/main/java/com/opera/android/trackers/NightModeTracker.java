package com.opera.android.trackers;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.opera.android.settings.SettingsManager;

import kotlinx.coroutines.CoroutineScope;

import unnamed.AppServices;
import unnamed.SettingsListener;

/**
 * Records the night mode state in the usage statistics while the browser activity is started:
 * once on each start and again whenever a night mode setting changes. Added to the activity's
 * lifecycle once the EULA is accepted.
 */
public final class NightModeTracker implements DefaultLifecycleObserver, SettingsListener {
    public final CoroutineScope scope;
    public final SettingsManager settings;

    public NightModeTracker(CoroutineScope scope, SettingsManager settings) {
        this.scope = scope;
        this.settings = settings;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        this.settings.addListener(this);
        record();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        this.settings.removeListener(this);
    }

    @Override
    public void onSettingChanged(String key) {
        if (key.startsWith("night_mode")) {
            record();
        }
    }

    private void record() {
        AppServices.getUserState().record("night_mode", this.settings.getNightModeState());
    }
}
