package unnamed;

/** What is known of a playing media item (ChangeDispatcher.fillMetadata reads its author). */
public final class MediaDetails {
    public final String author;

    public MediaDetails(String author) {
        this.author = author;
    }
}
