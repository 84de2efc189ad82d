package bridavex.com.clientapisdk.exceptions;

/** The client API answered that the X-Identity header was refused (code 1004); the message is the server's. */
public final class InvalidXIdentityException extends RuntimeException {
    public InvalidXIdentityException(String message) {
        super(message);
    }
}
