package unnamed;

/** A push message whose data could not be read, reported to the crash reporter with the reason. */
public final class PushDataException extends IllegalArgumentException {
    public PushDataException(String message, String reason) {
        super(message + ": " + reason);
    }
}
