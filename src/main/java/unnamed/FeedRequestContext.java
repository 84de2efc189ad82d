package unnamed;

/**
 * What a request to the news server needs: who sends it, where the server's configuration (its
 * base address) comes from, and the tracker that counts requests.
 */
public final class FeedRequestContext {
    /** Sends requests to the news server. */
    public interface Requester {
        /** Sends the request; the callback hears the reply (null when none came). */
        void send(HttpRequest request, com.opera.api.Callback<Article> callback);
    }

    public final Requester requester;
    public final ValueProvider configProvider;
    public final RequestTracker2 tracker;

    public FeedRequestContext(Requester requester, ValueProvider configProvider, RequestTracker2 tracker) {
        this.requester = requester;
        this.configProvider = configProvider;
        this.tracker = tracker;
    }
}
