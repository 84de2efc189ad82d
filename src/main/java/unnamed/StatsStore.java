package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The usage counters (page loads, searches, speed dial and bookmark opens, tabs and private tabs
 * opened, app starts) kept in their own preferences file under the keys ConcatUtil.keyOf gives.
 * The engine reads and resets the reported ones (Platform.getUserStats); the rating prompt reads
 * the page load count. One store a process.
 */
public final class StatsStore {
    private static StatsStore instance;

    public final ActivityWrapper<SharedPreferences> preferences;

    private StatsStore(Context appContext) {
        this.preferences = new ActivityWrapper<SharedPreferences>() {
            @Override
            public SharedPreferences create() {
                return appContext.getSharedPreferences("user_stats", Context.MODE_PRIVATE);
            }
        };
    }

    public static synchronized StatsStore getInstance(Context context) {
        if (instance == null) {
            instance = new StatsStore(context.getApplicationContext());
        }
        return instance;
    }
}
