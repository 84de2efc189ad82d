package unnamed;

/** A media session request that could not be sent or was refused. */
public class RequestException extends Exception {
    public RequestException() {
    }

    public RequestException(String message) {
        super(message);
    }
}
