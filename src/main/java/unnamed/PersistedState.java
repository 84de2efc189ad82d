package unnamed;

import android.content.SharedPreferences;

/** The measurement service's values kept across runs, in its preferences. */
public final class PersistedState {
    /** When the user was last seen engaged, in wall-clock milliseconds. */
    public final LongValue lastEngagementTime;

    public PersistedState(SharedPreferences prefs) {
        this.lastEngagementTime = new LongValue(prefs, "last_engagement_time");
    }

    /** One long preference. */
    public static final class LongValue {
        public final SharedPreferences prefs;
        public final String key;

        public LongValue(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public final void set(long value) {
            this.prefs.edit().putLong(this.key, value).apply();
        }
    }
}
