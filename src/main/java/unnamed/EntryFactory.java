package unnamed;

/**
 * Helper facility to create {@link FavoriteRecord} from {@link FavoriteSource} item.
 */
public final class EntryFactory {

    /**
     * Create favorite entry
     *
     * @param item        source {@link FavoriteSource} item
     *
     * @return {@link FavoriteRecord} object
     */
    public static FavoriteRecord createEntry(FavoriteSource item, int position,
                                             double visibility, String color, int personalFlag, int thumbnail) {
        // Personal items get personalFlag in the third argument, and all others get thumbnail. The
        // remaining fields come straight from item or the parameters.
        return new FavoriteRecord(
                item.title,
                item.url,
                item.personal ? personalFlag : thumbnail,
                position,
                item.thumbnailUrl,
                item.metadata,
                visibility,
                color
        );
    }

}
