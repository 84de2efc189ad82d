package unnamed;

import androidx.core.widget.NestedScrollView;

import com.opera.android.favorites.SuggestedFavoritesController2;

/**
 * Re-checks which suggested favorites are on screen when the start page scrolls, as the
 * controller's adapter observer does after item changes; skipped while the section is hidden.
 */
public final class LayoutScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final SuggestedFavoritesController2 controller;

    public LayoutScrollListener(SuggestedFavoritesController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (controller.visible) {
            controller.scrollListener.updateVisibleRange(controller.recyclerView, controller.layoutManager);
        }
    }
}
