package unnamed;

/**
 * Makes the builders of download requests for a media item: the address to fetch and the title
 * the download is shown under. One shared factory serves the app.
 */
public final class RequestFactory {
    private static final RequestFactory INSTANCE = new RequestFactory();

    public static RequestFactory getInstance() {
        return INSTANCE;
    }

    public final Builder newBuilder(String url, String title) {
        return new Builder(url, title);
    }

    /** A download request being put together. */
    public static final class Builder {
        public final String url;
        public final String title;

        public Builder(String url, String title) {
            this.url = url;
            this.title = title;
        }
    }
}
