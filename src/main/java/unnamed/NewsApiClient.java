package unnamed;

/**
 * The news API a loader fetches from (CategoryListLoader): where its server is (configProvider
 * gives the server's base address when first asked) and the client its requests go through.
 */
public final class NewsApiClient {
    public final LazyValue<ServerConfig.Values> configProvider;
    public final ImageConfig httpClient;

    public NewsApiClient(LazyValue<ServerConfig.Values> configProvider, ImageConfig httpClient) {
        this.configProvider = configProvider;
        this.httpClient = httpClient;
    }
}
