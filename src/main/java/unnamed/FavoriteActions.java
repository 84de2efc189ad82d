package unnamed;

import android.content.Context;

import com.opera.android.favorites.FavoriteItem;

/** Actions on favorites. */
public final class FavoriteActions {
    /** Adds a suggested favorite the user picked. */
    public interface Handler {
        void addSuggestedFavorite(Context context, FavoriteItem suggestedFavorite);
    }

    private FavoriteActions() {
    }
}
