package unnamed;

/**
 * Fetches an ads SDK's configuration from the server it is told of (ChangeDispatcher's default
 * kind: an enabled server sets a fresh fetch URL, a zero retry count and a pending fetch).
 */
public final class SdkConfigFetcher {
    public String fetchUrl;
    public int retryCount;
    public boolean fetchPending;
}
