/*
 * Grid layout manager for Chromebook favourites whose column count comes from an integer resource,
 * chosen by the favourites layout's large flag. With useDualRange the span count shrinks to the
 * number of items but never drops below one.
 */
package com.opera.android.favorites;

import android.content.res.Resources;

import androidx.recyclerview.widget.CustomGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;

import unnamed.MathHelpers;

public class ChromebookFavoriteGridLayoutManager extends CustomGridLayoutManager {
    public final FavoritesLayout favoritesState;
    public final Resources resources;
    public final boolean useDualRange;

    public ChromebookFavoriteGridLayoutManager(RecyclerView recyclerView, FavoritesLayout favoritesState, boolean useDualRange) {
        // This is only the initial span count; onLayoutChildren recomputes it on every pass.
        super(recyclerView.getContext().getResources().getInteger(favoritesState.large ? R.integer.chromebook_favorite_grid_large_columns : R.integer.chromebook_favorite_grid_columns));
        this.favoritesState = favoritesState;
        this.useDualRange = useDualRange;
        this.resources = recyclerView.getResources();
    }

    /**
     * The span count is recomputed on every call before delegating, so a change of large
     * applies on the next pass.
     */
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int resid = favoritesState.large ? R.integer.chromebook_favorite_grid_large_columns : R.integer.chromebook_favorite_grid_columns;
        int columns = resources.getInteger(resid);
        // For example, with 8 columns, 3 items give 3 spans and 0 items give 1; without
        // useDualRange the count stays 8.
        int spans = useDualRange ? MathHelpers.clamp(state.getItemCount(), 1, columns) : columns;
        setSpanCount(spans);
        super.onLayoutChildren(recycler, state);
    }
}
