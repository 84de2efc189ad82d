package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * A log writer for one component: each message goes to the log under the component's tag.
 */
public final class Origin2 {
    public final String tag;

    public Origin2(String tag) {
        this.tag = tag;
    }

    /** Writes the message, with args put in its format's % slots, as a debug line. */
    public void log(String format, Object... args) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, args.length == 0 ? format : String.format(Locale.ROOT, format, args));
        }
    }
}
