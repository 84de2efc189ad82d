/*
 * Works out the feature state from the device type, the restricted profile check, a package
 * feature flag and the user's setting, and publishes it as live data. Until the flag cache reports
 * a load state, the state stays LOADING and updates are skipped. Settings changes recompute the
 * state only for the feature toggle.
 */
package com.opera.android.shakewin;

import android.content.Context;

import com.opera.android.GeneralPrefs;
import com.opera.android.settings.SettingsManager;

import unnamed.ContentCache;
import unnamed.Lazy;
import unnamed.LruCache2;
import unnamed.NonNullLiveData;
import unnamed.PackageInfoCache;
import unnamed.SettingsListener;
import unnamed.SystemUtils;

public final class ShakeWinStateTracker implements ShakeWinStatus, SettingsListener, ContentCache.Listener {

    /**
     * The state of the Shake'n'Win feature.
     */
    public final LruCache2<State> state = new LruCache2<>(State.LOADING);
    /**
     * Evaluated on first use and reused after that.
     */
    public final Lazy restricted;
    public final SettingsManager settings;
    public final PackageInfoCache featureFlags;
    public final Context appContext;

    public boolean initialized;

    public ShakeWinStateTracker(Context appContext,
                                SettingsManager settings,
                                PackageInfoCache featureFlags) {
        this.appContext = appContext.getApplicationContext();
        this.settings = settings;
        this.featureFlags = featureFlags;
        // Made on first use: whether this user runs in a restricted profile.
        this.restricted = new Lazy<Boolean>() {
            @Override
            public Boolean initialize() {
                return SystemUtils.isRestricted();
            }
        };
        settings.addListener(this);
        featureFlags.addListener(this);
    }

    @Override
    public void onLoadStateChanged(boolean loaded) {
        // A load-state report with either value marks the tracker initialized, then computes the
        // first real state.
        initialized = true;
        updateState();
    }

    @Override
    public NonNullLiveData<State> getState() {
        return state;
    }

    @Override
    public void onSettingChanged(String name) {
        // Other settings cannot change the result, so they are ignored.
        if ("enable_shake_win_feature".equals(name)) {
            updateState();
        }
    }

    public boolean isAllowed() {
        // ARC devices and restricted profiles are never allowed; otherwise the flag with value
        // 2048 decides.
        if (SystemUtils.isArcDevice()) {
            return false;
        }
        if ((Boolean) restricted.get()) {
            return false;
        }
        return featureFlags.getInfo().hasFlag(2048);
    }

    public void updateState() {
        if (!initialized) {
            return;
        }
        // Example: allowed with the setting on gives ENABLED, allowed with the setting off gives
        // DISABLED, and any failed check gives UNAVAILABLE.
        State newState = !isAllowed() ? State.UNAVAILABLE
                : isAllowed() && settings.getBooleanPref("enable_shake_win_feature") ? State.ENABLED
                        : State.DISABLED;
        GeneralPrefs p = GeneralPrefs.getInstance(appContext);
        GeneralPrefs.Editor editor = p.edit();
        // The enabled preference is written on every update, even when the state is unchanged.
        editor.editor.putBoolean("shakewin.enabled", ShakeWinStatus.isEnabled(newState));
        editor.apply();
        // Observers are notified only when the state actually changes.
        if (newState != state.getValue()) {
            state.setValue(newState);
        }
    }
}
