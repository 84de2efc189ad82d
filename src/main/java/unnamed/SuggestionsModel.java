package unnamed;

import com.google.common.collect.ImmutableList;
import com.opera.android.favorites.FavoriteFolder;

import java.util.Date;

/**
 * The sponsored sites row of the start page as a favorites folder: it holds the loader's sponsored
 * entries (or placeholders) in items and shows the first limit of them (one per visible grid
 * column) as its children. It is not a stored folder: no title or address, and its id is NO_ID.
 */
public final class SuggestionsModel extends FavoriteFolder {
    public static final long NO_ID = -1L;

    public ImmutableList<CacheKey3> items = ImmutableList.of();
    /** How many entries are shown: the grid's visible columns, 0 while the row is inactive. */
    public int limit;

    /** Takes a new list of entries; the children are rebuilt from its first limit entries. */
    public final void replaceAll(ImmutableList<CacheKey3> newItems) {
        this.items = newItems;
        // Removed from the end so the remaining children keep their positions.
        while (getChildCount() > 0) {
            removeChild(getChild(getChildCount() - 1));
        }
        int count = Math.min(newItems.size(), this.limit);
        for (int i = 0; i < count; i++) {
            addChild(i, new SponsoredFavoriteItem(newItems.get(i)));
        }
    }

    @Override
    public final String getTitle() {
        return "";
    }

    /** The row is not user editable, so a title is never set on it. */
    @Override
    public final void setTitle(String title) {
        throw new UnsupportedOperationException("the sponsored sites row has no title");
    }

    @Override
    public final String getDescription() {
        return "";
    }

    @Override
    public final String getUrl() {
        return "";
    }

    @Override
    public final String getDisplayUrl() {
        return "";
    }

    @Override
    public final long getId() {
        return NO_ID;
    }

    @Override
    public final Date getDateAdded() {
        return null;
    }
}
