package unnamed;

/** What the media notification shows of an item: its artist, or nothing when unknown. */
public final class MediaItemInfo {
    public final String artist;

    public MediaItemInfo(String artist) {
        this.artist = artist;
    }
}
