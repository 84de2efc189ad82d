package unnamed;

import android.util.Log;

/** The ads SDK adapters' log: debug notes and swallowed failures, under the "Ads" tag. */
public final class AdLogger {
    public static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(Throwable error) {
        Log.w(TAG, error);
    }
}
