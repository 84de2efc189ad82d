package bridavex.com.clientapisdk.exceptions;

/** The client API answered that the Authorization header was refused (code 1002); the message is the server's. */
public final class InvalidAuthorizationHeaderException extends RuntimeException {
    public InvalidAuthorizationHeaderException(String message) {
        super(message);
    }
}
