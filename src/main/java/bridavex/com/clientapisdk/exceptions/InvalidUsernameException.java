package bridavex.com.clientapisdk.exceptions;

/** The client API answered that the user name was not valid (code 1007); the message is the server's. */
public final class InvalidUsernameException extends RuntimeException {
    public InvalidUsernameException(String message) {
        super(message);
    }
}
