/*
 * Fixed-width grid whose column count comes from the resource chosen by large. Its content width
 * is the cell width times that count, with no spacing between columns. updateLayout caches both
 * values and reports whether either changed, and the constructor calls it so both are set before
 * use.
 */
package com.opera.android.favorites;

import android.content.Context;

import com.browser.operb.R;

import unnamed.GridLayoutBase;

public class ChromebookSuggestionFavoriteOnStartPageLayoutManager extends GridLayoutBase {
    public int spanCount;
    public int fixedWidth;

    public ChromebookSuggestionFavoriteOnStartPageLayoutManager(Context context, FavoritesLayout state) {
        super(context, state);
        updateLayout();
    }

    @Override
    public final int getColumnCount() {
        return spanCount;
    }

    @Override
    public final int getHorizontalSpacing() {
        return 0;
    }

    @Override
    public final int getContentWidth() {
        return fixedWidth;
    }

    @Override
    public final int getGridColumns() {
        return 10;
    }

    @Override
    public final boolean updateLayout() {
        int itemWidth = favoritesState.source.cellWidth;
        int columns = favoritesState.large
                ? R.integer.chromebook_favorite_grid_large_columns
                : R.integer.chromebook_favorite_grid_columns;
        int spans = resources.getInteger(columns);
        // For example, a cell width of 120 and 6 columns give a width of 720.
        int width = itemWidth * spans;
        if (spans != spanCount || width != fixedWidth) {
            spanCount = spans;
            fixedWidth = width;
            // Returns true only on a change, so callers can skip a relayout when nothing differs.
            return true;
        }
        return false;
    }
}
