package unnamed;

/** A deep link whose address the app does not accept. */
public final class InvalidDeepLinkException extends Exception {
    public InvalidDeepLinkException(String message) {
        super(message);
    }
}
