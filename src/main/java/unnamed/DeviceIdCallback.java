package unnamed;

/**
 * Takes the user id a device_id request answered with: when the load still waits on this request,
 * the id is kept for the backend's host and handed on; with no id the load gets no user.
 */
public final class DeviceIdCallback {
    public final UserIdLoader.UserIdCallback load;
    public final DeviceIdFetcher fetcher;
    public final FeedBackend backend;

    public DeviceIdCallback(UserIdLoader.UserIdCallback load, DeviceIdFetcher fetcher, FeedBackend backend) {
        this.load = load;
        this.fetcher = fetcher;
        this.backend = backend;
    }

    public final void onUserId(String userId) {
        // A later request (or a cancelled load) has taken this one's place.
        if (load.cancelled || load.fetcher != fetcher) {
            return;
        }
        load.fetcher = null;
        if (userId == null || userId.isEmpty()) {
            load.deliver(null);
            return;
        }
        load.rememberUserId(backend, userId, true);
        load.applyUserId(backend, userId);
    }
}
