package unnamed;

/**
 * Handles a secondary error raised while another was being handled. Subclasses give two ints
 * that identify them (SuppressingErrorHandler passes 9 and 0) and decide what a warning does.
 */
public abstract class ErrorHandlerBase {
    public final int major;
    public final int minor;

    public ErrorHandlerBase(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /** Told of error th2 raised while th was being handled. */
    public abstract void onWarning(Throwable th, Throwable th2);
}
