package unnamed;

import com.opera.android.crashhandler.CrashReporter;

/**
 * Reports an uncaught exception to the crash reporter as a crash (the crash count goes up), then
 * hands it to the handler that was installed before.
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
                CrashReporter.reportCrash(error);
            }
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        }
    }
}
