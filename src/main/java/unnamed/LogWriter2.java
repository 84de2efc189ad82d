/*
 * Binds a Logger2 to a fixed level and fixed throttled and verbose flags. Each call is forwarded
 * to its write method with the message and up to three values, and unused value slots are padded
 * with null. Most methods take values before the message, even though write expects the message
 * first.
 */
package unnamed;

public final class LogWriter2 {
    public final boolean throttled;
    public final boolean verbose;
    public final int level;
    public final Logger2 logger;

    public LogWriter2(Logger2 logger, int level, boolean throttled, boolean verbose) {
        this.logger = logger;
        this.level = level;
        this.throttled = throttled;
        this.verbose = verbose;
    }

    public final void log(String message) {
        this.logger.write(this.level, this.throttled, this.verbose, message, (Object) null, (Object) null, (Object) null);
    }

    /** A message with one value, the value first. */
    public final void log(Object value, String message) {
        logWithValue(value, message);
    }

    public final void logWithValue(Object value, String message) {
        this.logger.write(this.level, this.throttled, this.verbose, message, value, (Object) null, (Object) null);
    }

    public final void logWithTwoValues(Object value, String message, Object value2) {
        this.logger.write(this.level, this.throttled, this.verbose, message, value, value2, (Object) null);
    }

    public final void logWithThreeValues(Object value, Object value2, Object value3, String message) {
        this.logger.write(this.level, this.throttled, this.verbose, message, value, value2, value3);
    }

    /**
     * info and warn log at this writer's own level, the same as log; the method name does not
     * change the level.
     */
    public final void info(String message) {
        log(message);
    }

    public final void warn(String message) {
        log(message);
    }

    public final void logWithArg(Object value, String message) {
        logWithValue(value, message);
    }

    /**
     * Same as logWithValue, with the name argument filling the first value slot.
     */
    public final void warnName(Object name, String message) {
        logWithValue(name, message);
    }

    public final void warnValue(Object name, String message, Object value) {
        logWithTwoValues(name, message, value);
    }

    public final void logChange(Object value, String message, Object previous) {
        logWithTwoValues(value, message, previous);
    }

    /**
     * Same as logWithTwoValues: id fills the first slot and detail the second.
     */
    public final void report(Object id, String message, Object detail) {
        logWithTwoValues(id, message, detail);
    }
}
