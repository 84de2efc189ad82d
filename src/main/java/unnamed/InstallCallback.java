package unnamed;

/** The pending result of a module install request: completed once, with a result or with a failure. */
public final class InstallCallback {
    private boolean complete;
    public Object result;
    public Exception exception;

    /** Completes with a result; false when already complete. */
    public synchronized boolean setResult(Object value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }

    /** Completes with a failure; false when already complete. */
    public synchronized boolean setException(Exception e) {
        if (complete) {
            return false;
        }
        complete = true;
        exception = e;
        return true;
    }
}
