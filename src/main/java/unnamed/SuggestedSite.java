package unnamed;

/** A site suggested for the speed dial: its title, its URL and when it was suggested (ms). */
public final class SuggestedSite {
    public final String title;
    public final String url;
    public final long timestamp;

    public SuggestedSite(String title, String url, long timestamp) {
        this.title = title;
        this.url = url;
        this.timestamp = timestamp;
    }
}
