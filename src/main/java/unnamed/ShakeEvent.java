package unnamed;

/**
 * A Shake'n'Win intent as IntentRouter.ShakeWinAction carries it: which deep link it came from
 * (the event, reported and used as the navigation source) and the path put on the frontend URL
 * (empty or null for none).
 */
public final class ShakeEvent {
    public final DeepLinkRouter event;
    public final String path;

    public ShakeEvent(DeepLinkRouter event, String path) {
        this.event = event;
        this.path = path;
    }
}
