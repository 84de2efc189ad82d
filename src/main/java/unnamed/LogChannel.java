package unnamed;

import android.util.Log;

import java.util.Locale;

/** Writes formatted log lines under one tag (the cast classes' loggers). */
public final class LogChannel {
    public final String tag;

    public LogChannel(String tag) {
        this.tag = tag;
    }

    public final void log(String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public final void warn(String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public final void error(String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    private static String format(String format, Object[] args) {
        return args.length == 0 ? format : String.format(Locale.ROOT, format, args);
    }
}
