package unnamed;

public interface BrowsableItem {
    long getId();

    String getTitle();

    String getUrl();

    String getThumbnailUrl();

    String getSubtitle();

    String getShortTitle();

    boolean isBookmarked();

    boolean isPinned();

    long getSortOrder();

    /**
     * Boxed, so it may be null, while the setter takes a primitive.
     */
    Long getFolderId();

    long getCreatedTime();

    void setFolderId(long folderId);

    /** Who made the item; empty for items that name none (SessionInfoCallback hands it on with the title). */
    default String getCreator() {
        return "";
    }
}
