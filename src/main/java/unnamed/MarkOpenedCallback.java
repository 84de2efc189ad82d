package unnamed;

import android.content.Context;

import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoritesAdapter;

/**
 * A favorite context-menu action held by its adapter (its one kind, 11, is the edit menu's edit
 * button): FavoritesAdapter.openFolder opens a folder's page with its title focused; no editor
 * takes a plain speed dial, so its Edit only closes the menu (OpenFolderCallback kind 13 is the
 * delete button).
 */
public final class MarkOpenedCallback implements FavoriteMenuCallback {
    public final Object target;
    public final int kind;

    public MarkOpenedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void execute(Context context, FavoriteItem item) {
        if (item.isFolder()) ((FavoritesAdapter) target).openFolder(item, true);
    }
}
