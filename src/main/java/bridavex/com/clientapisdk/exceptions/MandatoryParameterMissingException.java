package bridavex.com.clientapisdk.exceptions;

/** The client API answered that a mandatory parameter was missing (code 1000); the message is the server's. */
public final class MandatoryParameterMissingException extends RuntimeException {
    public MandatoryParameterMissingException(String message) {
        super(message);
    }
}
