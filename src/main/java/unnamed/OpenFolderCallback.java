package unnamed;

import android.content.Context;

import com.opera.android.favorites.FavoriteItem;

/**
 * A favorite context-menu action held by its adapter; the kind picks the action. Kind 13 is the
 * edit menu's delete button: the favorite is removed from the store.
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
                AppServices.getFavorites().removeFavorite(item);
                return;
            default:
                throw new IllegalStateException("Unknown favorite action kind " + kind);
        }
    }
}
