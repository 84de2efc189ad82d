package unnamed;

/** A page visited often lately: its URL and title, whether it is marked, its visit count and last visit time. */
public final class RecentItem {
    public final String url;
    public final String title;
    public final boolean marked;
    public final long visits;
    public final long timestamp;

    public RecentItem(String url, String title, boolean marked, long visits, long timestamp) {
        this.url = url;
        this.title = title;
        this.marked = marked;
        this.visits = visits;
        this.timestamp = timestamp;
    }
}
