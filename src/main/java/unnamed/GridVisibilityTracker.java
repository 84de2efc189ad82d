package unnamed;

import androidx.recyclerview.widget.CustomGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoriteUtils;
import com.opera.android.favorites.FavoritesScrollTracker;

/**
 * Reports the favorites of an open folder's grid to the user-state log as they come into view
 * (impressions, FavoriteUtils report type 3). Tracks only while started: on every scroll of the
 * grid, and on its layouts (RecyclerView reports those as a scroll of 0, 0).
 */
public final class GridVisibilityTracker extends FavoritesScrollTracker {
    public final NewsDataSource reporter;
    public RecyclerView recyclerView;
    public CustomGridLayoutManager layoutManager;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            update();
        }
    };

    public GridVisibilityTracker(NewsDataSource reporter) {
        this.reporter = reporter;
    }

    public final void start(RecyclerView view, CustomGridLayoutManager manager) {
        stop();
        recyclerView = view;
        layoutManager = manager;
        view.addOnScrollListener(scrollListener);
        // The items already on screen count once the grid has laid them out.
        view.post(this::update);
    }

    /** Starts tracking once the folder's expand animation has ended. */
    public final void apply(RecyclerView view, CustomGridLayoutManager manager) {
        start(view, manager);
    }

    public final void stop() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = null;
        layoutManager = null;
        // Items seen before the stop are reported again when tracking restarts.
        clear();
    }

    public final void update() {
        if (recyclerView != null) {
            updateVisibleRange(recyclerView, layoutManager);
        }
    }

    @Override
    public final void onItemVisible(FavoriteItem item) {
        FavoriteUtils.reportFavoriteEvent(reporter, item, 0L, false, 3);
    }
}
