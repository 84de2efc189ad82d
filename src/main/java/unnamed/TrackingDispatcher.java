package unnamed;

/**
 * Where ad tracking URLs are requested from: the HTTP client configuration each request is made
 * with (AdEventTracker requests every tracking URL through it).
 */
public class TrackingDispatcher {
    public final Provider4<ClientConfig> clientProvider;

    public TrackingDispatcher(Provider4<ClientConfig> clientProvider) {
        this.clientProvider = clientProvider;
    }

    /** Reported (not thrown) when a tracking URL cannot be requested. */
    public static final class TrackingFailure extends Exception {
        public TrackingFailure(String url) {
            super("Ad tracking URL failed: " + url);
        }
    }
}
