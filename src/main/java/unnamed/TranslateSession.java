package unnamed;

/**
 * A page translation session (TranslateController.session): what runs when the session starts
 * over, and the delegate its outcome is reported to (none by default).
 */
public final class TranslateSession {
    public Runnable startCallback = () -> { };
    public TranslateDelegate delegate;
}
