package unnamed;

/**
 * A site of the start page's top sites list: its address, the address it was first added under
 * (before redirects) and its icon's address.
 */
public final class TopSite {
    public final String url;
    public final String originalUrl;
    public final String iconUrl;

    public TopSite(String url, String originalUrl, String iconUrl) {
        this.url = url;
        this.originalUrl = originalUrl;
        this.iconUrl = iconUrl;
    }
}
