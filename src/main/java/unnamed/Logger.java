package unnamed;

/**
 * The background work scheduler's logger as WorkScheduleRunnable uses it: a shared instance whose
 * debug() is handed no message, so it has nothing to write.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug() {
    }
}
