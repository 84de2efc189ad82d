package bridavex.com.clientapisdk.exceptions;

/** The client API failed on its side (a 5xx status, or code 1100); keeps the HTTP status code. */
public final class InternalException extends RuntimeException {
    private final Integer statusCode;

    public InternalException(String message, Integer statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
}
