package unnamed;

import com.opera.android.favorites.FavoriteFolder;

import java.util.Date;
import java.util.List;

/**
 * The sites of the suggestions list's favorites row as a favorites folder: each submitted list of
 * records replaces the children, one favorite per record in the given order. It is not a stored
 * folder: it has no title or address, and its id is NO_ID.
 */
public final class FavoriteRecordList extends FavoriteFolder {
    public static final long NO_ID = -1L;

    /** Replaces the children with the given records; listeners see each removal and addition. */
    public final void submitList(List<FavoriteRecord> records) {
        // Removed from the end so the remaining children keep their positions.
        while (getChildCount() > 0) {
            removeChild(getChild(getChildCount() - 1));
        }
        for (int i = 0; i < records.size(); i++) {
            addChild(i, new FavoriteItem(records.get(i)));
        }
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void setTitle(String title) {
        throw new UnsupportedOperationException("the favorites row has no title");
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
