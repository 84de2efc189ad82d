package unnamed;

/**
 * A response that came back but did not succeed (a non-2xx HTTP status): ResultObservable hands
 * it downstream as the error. It keeps the response, its code and its message.
 */
public final class HttpStatusException extends RuntimeException {
    public final int code;
    public final String statusMessage;
    public final transient ApiResponse<?> response;

    public HttpStatusException(ApiResponse<?> response) {
        super("HTTP " + response.raw.code + " " + response.raw.message);
        this.code = response.raw.code;
        this.statusMessage = response.raw.message;
        this.response = response;
    }
}
