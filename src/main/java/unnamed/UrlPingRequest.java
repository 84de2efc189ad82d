package unnamed;

/**
 * A tracking ping: one GET of a URL through the app's HTTP client, its outcome going to the
 * handler, or, with no handler, only closed (AdEventTracker's tracking URLs, the ads fetcher's
 * ping URLs). A URL that does not parse throws IllegalArgumentException when the request is
 * built, which the callers report and skip.
 */
public final class UrlPingRequest {
    public final NetworkClient client;
    public final String url;
    public final ResponseCallback2 handler;

    public UrlPingRequest(NetworkClient client, String url, ResponseCallback2 handler) {
        this.client = client;
        this.url = url;
        this.handler = handler;
    }

    /** Sends the ping in the background. */
    public final void send() {
        HttpRequest request = new HttpRequest.Builder().url(url).build();
        client.newCall(request).enqueue(handler != null ? handler : new LoadCallback());
    }
}
