package bridavex.com.clientapisdk.exceptions;

/** The client API answered that no recommended server bundle was found (code 1011); the message is the server's. */
public final class UnableToFindRecommendedBundleException extends RuntimeException {
    public UnableToFindRecommendedBundleException(String message) {
        super(message);
    }
}
