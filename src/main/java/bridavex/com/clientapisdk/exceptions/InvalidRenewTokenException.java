package bridavex.com.clientapisdk.exceptions;

/** The client API answered that the renew token was refused (code 1003); the message is the server's. */
public final class InvalidRenewTokenException extends RuntimeException {
    public InvalidRenewTokenException(String message) {
        super(message);
    }
}
