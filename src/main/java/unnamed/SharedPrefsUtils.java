package unnamed;

import android.content.SharedPreferences;

/** One-line preference writes. */
public final class SharedPrefsUtils {
    private SharedPrefsUtils() {
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
