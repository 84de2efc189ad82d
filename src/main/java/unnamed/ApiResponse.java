package unnamed;

/** A typed HTTP response: the raw response and the body read from it (null when it failed). */
public final class ApiResponse<T> {
    public final Article raw;
    public final T body;
    public final HttpResponseBody errorBody;

    public ApiResponse(Article raw, T body, HttpResponseBody errorBody) {
        this.raw = raw;
        this.body = body;
        this.errorBody = errorBody;
    }

    public final boolean isSuccessful() {
        return this.raw.isSuccessful();
    }

    public final int code() {
        return this.raw.code;
    }
}
