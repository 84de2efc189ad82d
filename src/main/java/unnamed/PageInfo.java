package unnamed;

/** A page the browser showed recently: its URL (RecentPages). */
public final class PageInfo {
    public final String url;

    public PageInfo(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
