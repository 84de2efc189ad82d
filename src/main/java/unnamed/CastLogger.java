package unnamed;

import android.util.Log;

/** A log tag of the cast code; debug lines are written only when the tag is loggable. */
public final class CastLogger {
    public final String tag;

    public CastLogger(String tag) {
        this.tag = tag;
    }

    public final void d(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
