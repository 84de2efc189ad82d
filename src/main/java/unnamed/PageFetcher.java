package unnamed;

/**
 * The news backend's page fetcher: the local-news location loader whose locale the pages are
 * fetched for, and the news API configuration (NewsFeedBackend.pageFetcher).
 */
public final class PageFetcher {
    public final CityLocationLoader locationLoader;
    public final ImageLoader apiConfig;

    public PageFetcher(CityLocationLoader locationLoader, ImageLoader apiConfig) {
        this.locationLoader = locationLoader;
        this.apiConfig = apiConfig;
    }
}
