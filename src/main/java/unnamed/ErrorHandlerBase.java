package unnamed;

/**
 * Handles a secondary error raised while another was being handled. Subclasses decide what a
 * warning does.
 */
public abstract class ErrorHandlerBase {
    public ErrorHandlerBase(int major, int minor) {
    }

    /** Told of error th2 raised while th was being handled. */
    public abstract void onWarning(Throwable th, Throwable th2);
}
