package unnamed;

/**
 * Sends the ads requests and pings over the ads network client, which it gets from its provider
 * when a request is made.
 */
public final class AdsFetcher {
    /** Read to load this class before it is used (the callers' class-load read). */
    public static int $r8$clinit;

    /** Hears an ads request's response body (null: none), its URL and what it was sent with. */
    public interface ResponseListener {
        void onResponse(String body, String url, RequestMetadata requestMetadata);
    }

    /** A ping URL that could not be sent; reported and skipped. */
    public static final class InvalidUrlException extends Exception {
        public InvalidUrlException(String url) {
            super("Invalid URL: " + url);
        }
    }

    public final LazyValue<NetworkClient> clientProvider;

    public AdsFetcher(LazyValue<NetworkClient> clientProvider) {
        this.clientProvider = clientProvider;
    }
}
