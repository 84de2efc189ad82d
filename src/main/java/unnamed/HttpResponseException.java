package unnamed;

import java.util.List;
import java.util.Map;

public final class HttpResponseException extends NetworkException {
    public final int responseCode;
    public final Map<String, List<String>> headers;

    public HttpResponseException(int responseCode, RequestSpec spec, Map headers) {
        // The message carries the status, for example "Response code: 404"; the request spec is not kept
        // (NetworkException holds none).
        super("Response code: " + responseCode, 2004);
        this.responseCode = responseCode;
        this.headers = headers;
    }
}
