package unnamed;

/** The news backend together with the user id the feed server knows this device by. */
public final class FeedBackendUser extends FeedBackend {
    public final String userId;

    public FeedBackendUser(FeedServer server, long timestamp, String configBundle, String userId) {
        super(1, server, timestamp, configBundle, null);
        this.userId = userId;
    }
}
