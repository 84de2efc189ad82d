package unnamed;

/** A deep link that was refused or could not be carried out; the message says why. */
public class DeeplinkException extends Exception {
    public DeeplinkException(String message) {
        super(message);
    }
}
