package unnamed;

/** An offline page that failed to load, reported to the crash reporter with the engine's error. */
public final class OfflineFailure extends Exception {
    public OfflineFailure(String message, String detail) {
        super(message + ": " + detail);
    }
}
