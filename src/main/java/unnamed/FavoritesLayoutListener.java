package unnamed;

import android.view.View;

import com.opera.android.favorites.SuggestedFavoritesController2;

/** Applies the pending favorites once the view has been laid out */
public final class FavoritesLayoutListener implements View.OnLayoutChangeListener {

    public final SuggestedFavoritesController2 favorites;

    public FavoritesLayoutListener(SuggestedFavoritesController2 favorites) {
        this.favorites = favorites;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int offsetX, int offsetY, int oldW, int oldH) {
        SuggestedFavoritesController2 favorites = this.favorites;

        // Removed on the first layout change, so the listener runs only once.
        favorites.recyclerView.removeOnLayoutChangeListener(this);

        // The item animator (bindings) is set only if the list is still visible and an update is still pending.
        if (favorites.visible && favorites.updatePending) {
            favorites.recyclerView.setItemAnimator(favorites.bindings);
        }
    }

}
