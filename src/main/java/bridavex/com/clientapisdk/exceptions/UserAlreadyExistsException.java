package bridavex.com.clientapisdk.exceptions;

/** The client API answered that the user already exists (code 1006); the message is the server's. */
public final class UserAlreadyExistsException extends RuntimeException {
    public UserAlreadyExistsException(String message) {
        super(message);
    }
}
