package unnamed;

import androidx.core.widget.NestedScrollView;

import com.opera.android.favorites.EditableFavoritesUiController;

/**
 * Re-checks which favorites of the start page grid are on screen when the start page scrolls
 * (the grid itself does not scroll); refreshItemTouch does nothing while the grid is not shown.
 */
public final class FeedScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final EditableFavoritesUiController controller;

    public FeedScrollListener(EditableFavoritesUiController controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        controller.refreshItemTouch();
    }
}
