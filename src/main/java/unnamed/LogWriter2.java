package unnamed;

/**
 * Binds level, throttling and verbosity once so each call passes only a message and its values.
 */
public final class LogWriter2 {
    public final boolean throttled;
    public final boolean verbose;
    public final int level;
    public final Logger2 logger;

    public LogWriter2(Logger2 logger, int i, boolean z, boolean z2) {
        this.logger = logger;
        this.level = i;
        this.throttled = z;
        this.verbose = z2;
    }

    public final void log(String str) {
        this.logger.write(this.level, this.throttled, this.verbose, str, (Object) null, (Object) null, (Object) null);
    }

    /** A message with one value, the value first. */
    public final void log(Object value, String str) {
        logWithValue(value, str);
    }

    /**
     * The value comes before the message string here, while the logger takes the string first.
     * Unused value slots are passed as null.
     */
    public final void logWithValue(Object obj_1, String obj) {
        this.logger.write(this.level, this.throttled, this.verbose, obj, obj_1, (Object) null, (Object) null);
    }

    public final void logWithTwoValues(Object obj_1, String str, Object obj_2) {
        this.logger.write(this.level, this.throttled, this.verbose, str, obj_1, obj_2, (Object) null);
    }

    public final void logWithThreeValues(Object obj_1, Object obj_2, Object obj_3, String obj) {
        this.logger.write(this.level, this.throttled, this.verbose, obj, obj_1, obj_2, obj_3);
    }

    public final void info(String str) {
        log(str);
    }

    public final void warn(String str) {
        log(str);
    }

    public final void logWithArg(Object value, String str) {
        logWithValue(value, str);
    }

    public final void warnName(Object name, String str) {
        logWithValue(name, str);
    }

    public final void warnValue(Object name, String str, Object value) {
        logWithTwoValues(name, str, value);
    }

    public final void logChange(Object value, String str, Object previous) {
        logWithTwoValues(value, str, previous);
    }

    public final void report(Object id, String str, Object detail) {
        logWithTwoValues(id, str, detail);
    }
}
