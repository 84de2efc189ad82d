package unnamed;

/**
 * The one object a news request builder is handed as both its account and its server config
 * (LocalNewsUriBuilder passes it as both UrlRequestBuilder arguments): the server endpoint,
 * feature bits and config bundle, the account uid, and the local news server (serverConfig).
 * Its maker tells how the account is visited.
 */
public abstract class NewsRequestDelegate extends ServerConfig {
    public NewsRequestDelegate(FeedServer endpoint, int features, String configBundle) {
        super(endpoint, features, configBundle);
    }
}
