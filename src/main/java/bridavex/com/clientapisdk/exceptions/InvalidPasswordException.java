package bridavex.com.clientapisdk.exceptions;

/** The client API answered that the password was not valid (code 1005); the message is the server's. */
public final class InvalidPasswordException extends RuntimeException {
    public InvalidPasswordException(String message) {
        super(message);
    }
}
