package unnamed;

/** Posted on the EventBus when a favorite is added with its thumbnail (FavoritesStore.saveThumbnail). */
public final class FavoriteThumbnailEvent {
    public final ImageEntry entry;

    public FavoriteThumbnailEvent(ImageEntry entry) {
        this.entry = entry;
    }
}
