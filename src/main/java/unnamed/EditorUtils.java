package unnamed;

import android.content.SharedPreferences;

/** Preference edits. */
public final class EditorUtils {
    /** Stores the current time in milliseconds under key and applies the edit. */
    public static void putCurrentTime(SharedPreferences.Editor editor, String key) {
        editor.putLong(key, System.currentTimeMillis()).apply();
    }
}
