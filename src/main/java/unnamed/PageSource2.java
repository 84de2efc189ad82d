package unnamed;

/**
 * The news backend's page source (NewsFeedBackend.pageSource): the feed source whose pages it
 * serves and the image loader that fetches their images.
 */
public final class PageSource2 {
    public final UserIdLoader feedSource;
    public final ImageLoader imageLoader;

    public PageSource2(UserIdLoader feedSource, ImageLoader imageLoader) {
        this.feedSource = feedSource;
        this.imageLoader = imageLoader;
    }
}
