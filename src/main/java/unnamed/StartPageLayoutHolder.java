/*
 * Picks the start page favorites layout manager once, at construction: a dedicated manager when
 * SystemUtils.isArcDevice() is true, otherwise a FavoriteGridLayout.
 */
package unnamed;

import android.content.Context;

import com.opera.android.favorites.ChromebookSuggestionFavoriteOnStartPageLayoutManager;
import com.opera.android.favorites.FavoritesLayout;

public final class StartPageLayoutHolder {
    public final Context context;
    public final GridLayoutBase layoutManager;

    public StartPageLayoutHolder(Context context, FavoritesLayout favoritesLayout) {
        this.context = context;
        // Created on both paths, but only the grid layout receives it.
        ImageCallback callback = new ImageCallback(0);
        layoutManager = SystemUtils.isArcDevice()
                ? new ChromebookSuggestionFavoriteOnStartPageLayoutManager(context, favoritesLayout)
                : new FavoriteGridLayout(context, favoritesLayout, callback);
    }
}
