/*
 * Keeps the favorites folder transition in step with scrolling. On any real scroll while the
 * folder is expanded, it hands the fragment's grid view and layout manager to the transition
 * helper.
 */
package unnamed;

import androidx.recyclerview.widget.CustomGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.favorites.FavoriteFolderFragment;

public final class FavoritesScrollListener extends RecyclerView.OnScrollListener {
    public final FavoriteFolderFragment favorites;

    public FavoritesScrollListener(FavoriteFolderFragment favorites) {
        this.favorites = favorites;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView calls onScrolled with zero deltas after a layout pass; those calls are
        // skipped here.
        if (dx != 0 || dy != 0) {
            if (favorites.expanded) {
                FavoriteFolderFragment favoritesFragment = favorites;
                RecyclerView gridView = favoritesFragment.gridView;
                CustomGridLayoutManager gridLayoutManager = favoritesFragment.gridLayoutManager;
                favoritesFragment.transitionHelper.update(gridView, gridLayoutManager);
            }
        }
    }
}
