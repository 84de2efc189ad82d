package unnamed;

import androidx.recyclerview.widget.CustomGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoriteUtils;
import com.opera.android.favorites.FavoritesScrollTracker;

/**
 * Reports the favorites of an open folder's grid to the user-state log as they come into view
 * (impressions, FavoriteUtils report type 3). The folder starts it when it settles open (start on
 * resume, apply after the expand animation), its FavoritesScrollListener updates it on each
 * scroll, and stop forgets what was seen, so a reopened folder reports its favorites again.
 */
public final class GridVisibilityTracker extends FavoritesScrollTracker {
    public final NewsDataSource reporter;

    public GridVisibilityTracker(NewsDataSource reporter) {
        this.reporter = reporter;
    }

    public final void start(RecyclerView view, CustomGridLayoutManager manager) {
        update(view, manager);
    }

    public final void apply(RecyclerView view, CustomGridLayoutManager manager) {
        update(view, manager);
    }

    public final void update(RecyclerView view, CustomGridLayoutManager manager) {
        updateVisibleRange(view, manager);
    }

    public final void stop() {
        clear();
    }

    @Override
    public final void onItemVisible(FavoriteItem item) {
        FavoriteUtils.reportFavoriteEvent(reporter, item, 0L, false, 3);
    }
}
