package bridavex.com.clientapisdk.exceptions;

/** The client API answered that the IP address given was not valid (code 1008); the message is the server's. */
public final class InvalidIPAddressException extends RuntimeException {
    public InvalidIPAddressException(String message) {
        super(message);
    }
}
