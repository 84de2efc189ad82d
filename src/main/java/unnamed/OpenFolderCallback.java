package unnamed;

import android.content.Context;

import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoritesAdapter;

/**
 * A favorite context-menu action held by its adapter; the kind picks the action. Kind 13 is the
 * edit menu's delete button: FavoritesAdapter.markOpened reports the favorite's removal event and
 * removes it.
 */
public final class OpenFolderCallback implements FavoriteMenuCallback {
    public final Object target;
    public final int kind;

    public OpenFolderCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void execute(Context context, FavoriteItem item) {
        switch (kind) {
            case 13:
                ((FavoritesAdapter) target).markOpened(item);
                return;
            default:
                throw new IllegalStateException("Unknown favorite action kind " + kind);
        }
    }
}
