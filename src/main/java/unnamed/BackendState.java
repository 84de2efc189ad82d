package unnamed;

import android.content.SharedPreferences;

/**
 * Process-wide backend bookkeeping: the last state reported and when a sync last ran.
 */
public final class BackendState {
    /** The last state passed to report, or 0 when none was. */
    public static volatile int lastReported;

    private BackendState() {
    }

    public static void report(int state) {
        lastReported = state;
    }

    /** Stores the current wall-clock time under key and applies the edit. */
    public static void putTimestamp(SharedPreferences.Editor editor, String key) {
        editor.putLong(key, System.currentTimeMillis()).apply();
    }
}
