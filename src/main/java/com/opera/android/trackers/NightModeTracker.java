package com.opera.android.trackers;

import androidx.lifecycle.LifecycleObserver;

import com.opera.android.settings.SettingsManager;

import kotlinx.coroutines.CoroutineScope;

/**
 * Follows the night mode settings for statistics while the browser activity lives; added to the
 * activity's lifecycle once the EULA is accepted.
 */
public final class NightModeTracker implements LifecycleObserver {
    public final CoroutineScope scope;
    public final SettingsManager settings;

    public NightModeTracker(CoroutineScope scope, SettingsManager settings) {
        this.scope = scope;
        this.settings = settings;
    }
}
