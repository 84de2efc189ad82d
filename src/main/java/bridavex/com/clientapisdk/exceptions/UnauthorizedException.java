package bridavex.com.clientapisdk.exceptions;

/** The client API answered that the request was not authorised (code 1001); the message is the server's. */
public final class UnauthorizedException extends RuntimeException {
    public UnauthorizedException(String message) {
        super(message);
    }
}
