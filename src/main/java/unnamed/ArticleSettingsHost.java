package unnamed;

/**
 * The news backend's poll loader (NewsFeedBackend.pollLoader): the stored news settings, the
 * network state it reloads on, the news API configuration and the feed user it loads for.
 */
public final class ArticleSettingsHost {
    public final SettingsHost settings;
    public final NetworkStateNotifier notifier;
    public final ImageLoader apiConfig;
    public final UserIdLoader userLoader;

    public ArticleSettingsHost(SettingsHost settings, NetworkStateNotifier notifier, ImageLoader apiConfig,
            UserIdLoader userLoader) {
        this.settings = settings;
        this.notifier = notifier;
        this.apiConfig = apiConfig;
        this.userLoader = userLoader;
    }
}
