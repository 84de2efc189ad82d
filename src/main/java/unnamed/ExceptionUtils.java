package unnamed;

/** Throwable helpers. */
public final class ExceptionUtils {
    /** Records suppressed on cause, unless they are the same throwable. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
