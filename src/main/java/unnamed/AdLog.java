package unnamed;

import android.util.Log;

/** The ads code's log, under one tag. */
public final class AdLog {
    public static final String TAG = "Ads";

    private AdLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    /** Warns of a failure (null when only the fact of it is known). */
    public static void warn(Throwable error) {
        Log.w(TAG, "#007 Could not call remote method.", error);
    }

    public static void logError(Throwable error) {
        Log.e(TAG, "Unexpected error.", error);
    }
}
