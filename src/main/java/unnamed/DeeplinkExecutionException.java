package unnamed;

/** A deep link that failed while being carried out. */
public class DeeplinkExecutionException extends DeeplinkException {
    public DeeplinkExecutionException(String message) {
        super(message);
    }
}
