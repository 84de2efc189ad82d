package unnamed;

import android.util.Log;

import java.util.Locale;

/** Log lines with a format and its arguments (the child process connection's warnings). */
public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(Locale.US, format, args));
    }
}
