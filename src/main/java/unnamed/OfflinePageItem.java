package unnamed;

/**
 * One saved offline page as the offline pages loader hands it out: its id, the page's URL, the
 * URL of its saved copy, its title, its sort time and its thumbnail URL ("" when there is none).
 */
public final class OfflinePageItem {
    public final long id;
    public final String url;
    public final String offlineUrl;
    public final String title;
    public final long time;
    public final String image;

    public OfflinePageItem(long id, String url, String offlineUrl, String title, long time, String image) {
        this.id = id;
        this.url = url;
        this.offlineUrl = offlineUrl;
        this.title = title;
        this.time = time;
        this.image = image;
    }
}
