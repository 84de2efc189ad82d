package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Reports errors caught in the ad views: each is logged with the place it was caught.
 */
public final class ErrorReporter {
    private static final String TAG = "AdErrorReporter";

    public final Context context;

    private ErrorReporter(Context context) {
        this.context = context;
    }

    public static ErrorReporter forContext(Context context) {
        return new ErrorReporter(context);
    }

    public final void report(String where, Throwable error) {
        Log.w(TAG, where, error);
    }
}
