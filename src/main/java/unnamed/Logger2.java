package unnamed;

import android.util.Log;

/**
 * The measurement service's log. Each channel writes at its own level; a message is written with up
 * to three values after it, and only when the tag is loggable at that level.
 */
public final class Logger2 {
    public static final String TAG = "FA";

    public final LogWriter2 error = new LogWriter2(this, Log.ERROR, false, false);
    public final LogWriter2 errors = error;
    public final LogWriter2 errorLog = new LogWriter2(this, Log.ERROR, true, false);
    public final LogWriter2 channel = new LogWriter2(this, Log.ERROR, false, true);
    public final LogWriter2 warning = new LogWriter2(this, Log.WARN, false, false);
    public final LogWriter2 warn = warning;
    public final LogWriter2 warningRollout = new LogWriter2(this, Log.WARN, true, false);
    public final LogWriter2 log = new LogWriter2(this, Log.INFO, false, false);
    public final LogWriter2 info = log;
    public final LogWriter2 notices = new LogWriter2(this, Log.INFO, true, false);
    public final LogWriter2 first = new LogWriter2(this, Log.DEBUG, false, false);
    public final LogWriter2 writer = first;
    public final LogWriter2 debug = first;
    public final LogWriter2 eventLogger = new LogWriter2(this, Log.DEBUG, true, false);
    public final LogWriter2 verbose = new LogWriter2(this, Log.VERBOSE, false, false);

    public String getTag() {
        return TAG;
    }

    /** Writes message and its values (null values are left out) at level. */
    public void write(int level, boolean throttled, boolean verbose, String message, Object a, Object b, Object c) {
        if (!Log.isLoggable(TAG, level)) {
            return;
        }
        StringBuilder sb = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        for (Object value : new Object[] {a, b, c}) {
            if (value == null) {
                continue;
            }
            sb.append(separator).append(value instanceof Throwable ? Log.getStackTraceString((Throwable) value) : value);
            separator = ", ";
        }
        Log.println(level, getTag(), sb.toString());
    }
}
