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

    /**
     * Hears the related-articles config loaded for the feed of host (RelatedArticlesCallback) and
     * hands the article settings on to sink.
     */
    public static final class HostListener implements ConfigWrapper2.Delegate {
        public final FeedManager host;
        public final SettingsSink sink;

        public HostListener(FeedManager host, SettingsSink sink) {
            this.host = host;
            this.sink = sink;
        }

        /** Hands settings to the sink. */
        public final void deliver(ArticleSettings settings) {
            sink.onSettingsLoaded(settings);
        }
    }
}
