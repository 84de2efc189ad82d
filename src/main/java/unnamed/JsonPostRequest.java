/*
 * Builds POST request specs; only the two-argument form sets a JSON content type and body, while
 * the one-argument form passes null for both.
 */
package unnamed;

public class JsonPostRequest extends HttpRequestSpec {
    public JsonPostRequest(String url) {
        super(url, null, "POST", null, null);
    }

    public JsonPostRequest(String url, String payload) {
        super(url, null, "POST", "application/json", payload);
    }
}
