package bridavex.com.clientapisdk.exceptions;

/** The client API answered that the renew token has expired (code 1009); the message is the server's. */
public final class InvalidRenewTokenDateException extends RuntimeException {
    public InvalidRenewTokenDateException(String message) {
        super(message);
    }
}
