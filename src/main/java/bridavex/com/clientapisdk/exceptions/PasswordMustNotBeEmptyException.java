package bridavex.com.clientapisdk.exceptions;

/** The client API answered that the password was empty (code 2005); the message is the server's. */
public final class PasswordMustNotBeEmptyException extends RuntimeException {
    public PasswordMustNotBeEmptyException(String message) {
        super(message);
    }
}
