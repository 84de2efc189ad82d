package unnamed;

/**
 * Every form passes "application/json" as the first type. Only the POST forms also send a body
 * with that content type.
 */
public class JsonRequest extends HttpRequestSpec {
    /** Set for a request the user waits on (the category list); the sender may serve it first. */
    public boolean highPriority;

    public JsonRequest(String url) {
        super(url, "application/json", "GET", null, null);
    }

    public JsonRequest(String url, String body) {
        super(url, "application/json", "POST", "application/json", body);
    }

    public JsonRequest(String url, String body, int ignore) {
        super(url, "application/json", "POST", "application/json", body);
    }
}
