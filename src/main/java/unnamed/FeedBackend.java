package unnamed;

/**
 * The news backend the feed is served from: its kind (0 none, 1 the news feed with categories,
 * 2 the discover feed), the server and when it was chosen, the configuration bundle it came with,
 * and the context its requests go out with.
 */
public class FeedBackend {
    public static final FeedBackend None = new FeedBackend(0, null, 0L, null, null);

    public final int id;
    public final FeedServer server;
    public final long timestamp;
    public final String configBundle;
    public final FeedRequestContext requestContext;

    public FeedBackend(int id, FeedServer server, long timestamp, String configBundle, FeedRequestContext requestContext) {
        this.id = id;
        this.server = server;
        this.timestamp = timestamp;
        this.configBundle = configBundle;
        this.requestContext = requestContext;
    }

    /** The backend's kind, as stored with a selected category. */
    public final int ordinal() {
        return id;
    }
}
