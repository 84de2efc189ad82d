package unnamed;

import com.opera.android.crashhandler.CrashReporter;

import java.util.Collections;

/**
 * Reports an uncaught exception (with the thread it ended) to the crash reporter, then hands it
 * to the handler that was installed before.
 */
public final class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReporter reporter;
    public final Thread.UncaughtExceptionHandler previous;

    public DefaultExceptionHandler(CrashReporter reporter, Thread.UncaughtExceptionHandler previous) {
        this.reporter = reporter;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            if (reporter != null) {
                CrashReporter.report(error, Collections.singletonMap("thread", thread.getName()));
            }
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        }
    }
}
