package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the events of trackable ads by type (1 attached/impression, 2 loaded/click) in the app's
 * own preferences.
 */
public final class EventRecorder {
    public final SharedPreferences prefs;

    public EventRecorder(Context context) {
        this.prefs = context.getSharedPreferences("ad_events", Context.MODE_PRIVATE);
    }

    public void record(TrackableAd ad, int eventType) {
        String key = "count_" + eventType;
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
