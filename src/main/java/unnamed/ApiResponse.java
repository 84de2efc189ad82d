package unnamed;

import okhttp3.ResponseBody;

/** A typed HTTP response: the raw response and the body read from it (null when it failed). */
public final class ApiResponse<T> {
    public final Article raw;
    public final T body;
    public final ResponseBody errorBody;

    public ApiResponse(Article raw, T body, ResponseBody errorBody) {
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
