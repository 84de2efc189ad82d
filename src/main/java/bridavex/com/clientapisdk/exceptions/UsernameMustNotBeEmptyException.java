package bridavex.com.clientapisdk.exceptions;

/** The client API answered that the user name was empty (code 2004); the message is the server's. */
public final class UsernameMustNotBeEmptyException extends RuntimeException {
    public UsernameMustNotBeEmptyException(String message) {
        super(message);
    }
}
