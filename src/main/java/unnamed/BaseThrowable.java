package unnamed;

/**
 * A failure to read a barcode. Such failures are thrown often and as shared instances, so they
 * carry no stack trace.
 */
public abstract class BaseThrowable extends Exception {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
