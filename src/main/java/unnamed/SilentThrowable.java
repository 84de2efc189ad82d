package unnamed;

/**
 * A shared throwable instance without stack trace.
 */
public final class SilentThrowable extends BaseThrowable {

    public static final SilentThrowable INSTANCE = new SilentThrowable();

    static {
        // Runs once, at class initialization, so the shared instance never carries frames from
        // where it is thrown.
        INSTANCE.setStackTrace(BaseThrowable.EMPTY_STACK_TRACE);
    }
}
