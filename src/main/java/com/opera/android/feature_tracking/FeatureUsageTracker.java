package com.opera.android.feature_tracking;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which features the user has used at least once, by feature number, across runs.
 */
public final class FeatureUsageTracker {
    public final SharedPreferences preferences;

    public FeatureUsageTracker(Context context) {
        this.preferences = context.getSharedPreferences("feature_usage", Context.MODE_PRIVATE);
    }

    public final void markUsed(int feature) {
        String key = "used_" + feature;
        if (!preferences.getBoolean(key, false)) {
            preferences.edit().putBoolean(key, true).apply();
        }
    }

    public final void track(int feature) {
        markUsed(feature);
    }

    public final void trackUsage(int feature) {
        markUsed(feature);
    }
}
