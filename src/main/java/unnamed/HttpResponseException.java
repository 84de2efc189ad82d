package unnamed;

import java.util.List;
import java.util.Map;

public final class HttpResponseException extends HttpIoException {
    public final int responseCode;
    public final Map<String, List<String>> headers;

    public HttpResponseException(int responseCode, RequestSpec spec, Map headers) {
        // The message carries the status, for example "Response code: 404".
        super("Response code: " + responseCode, spec, 2004);
        this.responseCode = responseCode;
        this.headers = headers;
    }
}
