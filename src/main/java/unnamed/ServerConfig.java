package unnamed;

/**
 * The server a request builder addresses: its endpoint, the feature bits the client asks for
 * (sent as "features") and the configuration bundle the server handed out (null when none).
 * It is also the account whose uid goes with the requests: the request builders are handed one
 * object as both (LocalNewsUriBuilder, ConfigWrapper2, CategoryManifestLoader).
 */
public abstract class ServerConfig extends UserAccount {
    public final FeedServer endpoint;
    public final int features;
    public final String configBundle;

    public ServerConfig(FeedServer endpoint, int features, String configBundle) {
        this.endpoint = endpoint;
        this.features = features;
        this.configBundle = configBundle;
    }

    /** The values a server config provider gives (FeedRequestContext.configProvider): the server's base address. */
    public static final class Values {
        public final android.net.Uri baseUri;

        public Values(android.net.Uri baseUri) {
            this.baseUri = baseUri;
        }
    }

    /** The local news server of this config (LocalNewsUriBuilder); null until one is set. */
    public NewsServerConfig serverConfig;
}
