/*
 * Holds crash keys, a lock object and a deque of message strings. A per-thread SimpleDateFormat
 * gives HH:mm:ss.SSS timestamps in the US locale.
 */
package unnamed;

import com.opera.android.crashhandler.OperaCrashKeys;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Locale;

public final class LogBuffer {
    public static final TimeFormatHolder TIME_FORMAT = new TimeFormatHolder();
    public final OperaCrashKeys crashKeys;
    public final Object lock = new Object();
    public final ArrayDeque<String> messageQueue = new ArrayDeque<>();

    public LogBuffer(OperaCrashKeys crashKeys) {
        this.crashKeys = crashKeys;
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance, created on that
     * thread's first get().
     */
    public static final class TimeFormatHolder extends ThreadLocal<SimpleDateFormat> {

        @Override
        public final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
        }
    }
}
