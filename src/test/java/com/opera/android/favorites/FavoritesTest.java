package com.opera.android.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.opera.android.FirebaseApps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.utilities.MainThread;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppServices;
import unnamed.BookmarkItem;
import unnamed.PrefsUtil;

/** A speed dial added to the start page is listed among the favorites, and listeners hear of it. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void addAndListASpeedDial() {
        FavoritesManager favorites = (FavoritesManager) AppServices.getFavorites();
        BookmarkStorage bookmarks = (BookmarkStorage) AppServices.getBookmarks();
        if (favorites.bridgeListener == null) {
            // As the app's initializer (AppInitializer.initialize) does at start.
            FavoritesBridge.addListener(favorites.bridgeListener = favorites.new BridgeListener());
            bookmarks.preferences = PrefsUtil.load(RuntimeEnvironment.getApplication(), MainThread.executor, "bookmarks");
        }
        assertTrue(favorites.isActive());
        int[] changes = {0};
        favorites.listeners.addObserver((visibilityChanged, iconsChanged) -> changes[0]++);
        int before = favorites.root.getChildCount();

        long id = favorites.addFavorite("Example", "https://example.com/");

        assertEquals(before + 1, favorites.root.getChildCount());
        FavoriteItem item = favorites.root.getChild(before);
        assertEquals(id, item.getId());
        assertEquals("Example", item.getTitle());
        assertEquals("https://example.com/", item.getUrl());
        assertTrue(changes[0] > 0);
        // The application's favorites sync keeps a bookmark of each speed dial.
        BookmarkItem copy = bookmarks.getRoot().getChildren().get(bookmarks.getRoot().getChildren().size() - 1);
        assertEquals("Example", copy.getTitle());
    }
}
