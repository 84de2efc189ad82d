package com.opera.android.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.bookmarks.BookmarkModel;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.bookmarks.SimpleBookmarkItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import unnamed.PrefsUtil;
import unnamed.SharedPreferencesSupplier;
import unnamed.TaskExecutor;

/**
 * Keeps a bookmark of each speed dial: once the favorites have loaded, every speed dial not yet
 * copied ("duped_ids", ids separated by single spaces) is added to the default bookmark folder.
 * revision is -1 until the first favorites change is heard.
 */
public final class FavoritesSync implements FavoritesStore.Listener {
    public final FavoritesStore favorites;
    public final BookmarkModel bookmarkModel;
    public final SharedPreferencesSupplier prefs;
    public int revision = -1;

    public FavoritesSync(Context context, TaskExecutor executor, FavoritesStore favorites, BookmarkModel bookmarkModel) {
        this.favorites = favorites;
        this.bookmarkModel = bookmarkModel;
        this.prefs = PrefsUtil.create(context, executor, "favorites_sync");
        favorites.listeners.add(this);
    }

    @Override
    public void onFavoritesChanged(boolean visibilityChanged, boolean iconsChanged) {
        if (revision == -1) {
            revision = 2;
        }
        if (!(favorites instanceof FavoritesManager) || ((FavoritesManager) favorites).root == null) {
            return;
        }
        SharedPreferences preferences = prefs.get();
        String ids = preferences.getString("duped_ids", "");
        HashSet<String> duped = new HashSet<>(Arrays.asList(ids.split(" ")));
        ArrayList<FavoriteItem> speedDials = FavoritesStore.findAllMatches(
                item -> !(item instanceof FavoriteSuggestion), ((FavoritesManager) favorites).root);
        StringBuilder updated = new StringBuilder(ids);
        for (FavoriteItem item : speedDials) {
            String id = String.valueOf(item.getId());
            if (duped.contains(id)) {
                continue;
            }
            BookmarkStorage.addBookmark(SimpleBookmarkItem.create(-1L, item.getTitle(), item.getUrl()),
                    ((BookmarkStorage) bookmarkModel).getDefaultFolder());
            duped.add(id);
            if (updated.length() > 0) {
                updated.append(' ');
            }
            updated.append(id);
        }
        if (updated.length() != ids.length()) {
            preferences.edit().putString("duped_ids", updated.toString()).apply();
        }
    }
}
