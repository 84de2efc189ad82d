package unnamed;

/** The city picker's search request: a GET of the city search URL, answered with JSON. */
public final class SearchRequest extends HttpRequestSpec {
    public SearchRequest(String url) {
        super(url, "application/json", "GET", null, null);
    }
}
