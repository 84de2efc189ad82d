package unnamed;

/**
 * The platform's way to attach a suppressed throwable (a failure while closing after a first
 * failure), as ProtobufEncoder calls it: ThrowableSupport.impl.addSuppressed(first, second).
 */
public final class ThrowableSupport {
    public static final ThrowableSupport impl = new ThrowableSupport();

    private ThrowableSupport() {
    }

    public final void addSuppressed(Throwable cause, Throwable exception) {
        if (cause != exception) {
            cause.addSuppressed(exception);
        }
    }
}
