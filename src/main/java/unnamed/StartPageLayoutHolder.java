package unnamed;

import android.content.Context;

import com.opera.android.favorites.ChromebookSuggestionFavoriteOnStartPageLayoutManager;
import com.opera.android.favorites.FavoritesManager;

public final class StartPageLayoutHolder {
    public final Context context;
    public final GridLayoutBase layoutManager;

    public StartPageLayoutHolder(Context context, FavoritesManager favoritesManager2) {
        this.context = context;
        ImageCallback callback = new ImageCallback(0);
        // ARC devices get the Chromebook layout manager; the ImageCallback is used only by the
        // ordinary favorites grid.
        layoutManager = SystemUtils.isArcDevice()
                ? new ChromebookSuggestionFavoriteOnStartPageLayoutManager(context, favoritesManager2)
                : new FavoriteGridLayout(context, favoritesManager2, callback);
    }
}
