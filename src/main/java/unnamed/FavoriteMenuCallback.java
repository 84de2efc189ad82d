package unnamed;

import android.content.Context;

import com.opera.android.favorites.FavoriteItem;

/**
 * An action of a favorite's context menu (edit, delete, pin, info): the menu closes, then the
 * action gets the clicked view's context and the favorite.
 */
public interface FavoriteMenuCallback {

    void execute(Context context, FavoriteItem item);
}
