/*
 * Adapts a FavoriteRecord to the favorites item type, taking most values straight from the record.
 */
package unnamed;

public final class FavoriteItem extends com.opera.android.favorites.FavoriteItem {

    public final FavoriteRecord info;
    public final String title;

    public FavoriteItem(FavoriteRecord info) {
        this.info = info;
        // This field holds the formatted URL, which getUrl returns, while getTitle returns the
        // record's own title.
        this.title = StringUtils.formatUrl(info.url);
    }

    @Override
    public final String getTitle() {
        return info.title;
    }

    @Override
    public final boolean isEditable() {
        // Only a record of type 7 is editable.
        return info.type == 7;
    }

    @Override
    public final void setTitle(String newTitle) {
        // Titles cannot be set here; this call always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getUrl() {
        return title;
    }

    @Override
    public final long getId() {
        // The id is the record's int hashCode widened to long, so it is only as distinct as that
        // hash.
        return info.hashCode();
    }

    @Override
    public final int getThumbnailId() {
        return info.thumbnailId;
    }

    @Override
    public final int getFolderId() {
        return info.folderId;
    }

    @Override
    public final int getBadgeType() {
        return info.badgeType;
    }

    @Override
    public final String getDisplayTitle() {
        return info.displayTitle;
    }

    @Override
    public final String getDescription() {
        return info.description;
    }

    @Override
    public final String getDisplayUrl() {
        return info.displayUrl;
    }
}
