package unnamed;

import android.util.Log;

/** A logger named by the tag its messages carry; it logs at its level and above. */
public final class TaggedLogger {
    public final String tag;
    /** The lowest android.util.Log priority logged (3 = DEBUG): the tag's loggable level. */
    public final int level;

    public TaggedLogger(String tag) {
        this.tag = tag;
        int lowest = Log.VERBOSE;
        while (lowest < Log.ASSERT && !Log.isLoggable(tag, lowest)) {
            lowest++;
        }
        this.level = lowest;
    }

    public void debug(String format, Object... args) {
        if (level <= Log.DEBUG) Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }
}
