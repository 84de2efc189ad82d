package unnamed;

import com.opera.android.favorites.FavoriteFolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The start page's row of suggested sites as a favorites folder: it holds the suggested sites in
 * rank order and shows the first maxCount of them (one per grid column) as its children. It is not
 * a stored folder: it has no title or address, and its id is NO_ID.
 */
public final class SuggestedSitesFolder extends FavoriteFolder {
    public static final long NO_ID = -1L;

    public final ArrayList<FavoriteRecord> sites = new ArrayList<>();
    public int maxCount;

    /**
     * Takes the new ranked sites. Null when they are the sites already held; otherwise the
     * children are rebuilt from the first maxCount of them and the new list is returned.
     */
    public final List<FavoriteRecord> update(List<FavoriteRecord> newSites) {
        if (sites.equals(newSites)) {
            return null;
        }
        sites.clear();
        sites.addAll(newSites);
        // Removed from the end so the remaining children keep their positions.
        while (getChildCount() > 0) {
            removeChild(getChild(getChildCount() - 1));
        }
        int count = Math.min(sites.size(), maxCount);
        for (int i = 0; i < count; i++) {
            addChild(i, new FavoriteItem(sites.get(i)));
        }
        return sites;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    /** The row is not user editable (isEditable is false), so a title is never set on it. */
    @Override
    public final void setTitle(String title) {
        throw new UnsupportedOperationException("the suggested sites row has no title");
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
