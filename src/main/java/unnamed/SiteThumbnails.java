package unnamed;

/**
 * The local thumbnail of a server-suggested site (CallbackDispatcher2 kind 20 pins them). A server
 * site carries only its icon url, so it has no local thumbnail: 0.
 */
public final class SiteThumbnails {
    public static final int NONE = 0;

    private SiteThumbnails() {
    }

    public static int thumbnailFor(CachedEndpoint site) {
        return NONE;
    }
}
