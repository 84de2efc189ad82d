package com.opera.android.trackers;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase._analytics.FirebaseAnalytics;
import com.opera.android.settings.SettingsManager;

import unnamed.SettingsListener;

/**
 * Keeps the analytics SDK's data collection in step with the usage statistics setting while its
 * owner lives: set when the owner is created and again on each settings change.
 */
public final class FirebaseAnalyticsCollectionEnabledTracker implements DefaultLifecycleObserver, SettingsListener {
    public final FirebaseAnalytics analytics;
    public final SettingsManager settings;

    public FirebaseAnalyticsCollectionEnabledTracker(FirebaseAnalytics analytics, SettingsManager settings, LifecycleOwner owner) {
        this.analytics = analytics;
        this.settings = settings;
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        this.settings.addListener(this);
        update();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        this.settings.removeListener(this);
    }

    @Override
    public void onSettingChanged(String key) {
        update();
    }

    private void update() {
        this.analytics.setAnalyticsCollectionEnabled(this.settings.getSendUsageStatistics());
    }
}
