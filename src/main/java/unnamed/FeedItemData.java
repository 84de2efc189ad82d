package unnamed;

/**
 * A news article as a page loaded from the feed is known by: its id and title, the link opened
 * (with the feed's query parameters), the publisher's link, its image and the feed's metadata for
 * it.
 */
public final class FeedItemData {
    public final String id;
    public final String title;
    public final String url;
    public final String sourceUrl;
    public final String imageUrl;
    public final String metadata;
    /** The address of the feed's transcoded (reader) copy of the article; null when none is known. */
    public String transcodedUrl;
    /** The address to share the article by; null when none is known. */
    public String shareUrl;

    public FeedItemData(String id, String title, String url, String sourceUrl, String imageUrl, String metadata) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.sourceUrl = sourceUrl;
        this.imageUrl = imageUrl;
        this.metadata = metadata;
    }
}
