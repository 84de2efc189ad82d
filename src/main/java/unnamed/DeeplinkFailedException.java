package unnamed;

/** A deep link whose target could not be reached. */
public class DeeplinkFailedException extends DeeplinkException {
    public DeeplinkFailedException(String message) {
        super(message);
    }
}
