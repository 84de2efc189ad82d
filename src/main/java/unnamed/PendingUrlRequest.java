package unnamed;

/** A URL waiting to be fetched (DeferredTaskRunner kind 5 hands it to an UrlConnectionLoader). */
public final class PendingUrlRequest {
    public final String url;

    public PendingUrlRequest(String url) {
        this.url = url;
    }
}
