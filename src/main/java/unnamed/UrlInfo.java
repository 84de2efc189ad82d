package unnamed;

/** A visited URL as the history gives it: its site group, address, title and last visit time. */
public final class UrlInfo {
    /** The site the URL belongs to; URLs of one site are grouped. */
    public final String groupKey;
    public final String url;
    public final String title;
    public final long timestamp;

    public UrlInfo(String groupKey, String url, String title, long timestamp) {
        this.groupKey = groupKey;
        this.url = url;
        this.title = title;
        this.timestamp = timestamp;
    }
}
