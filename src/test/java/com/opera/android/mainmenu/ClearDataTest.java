package com.opera.android.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserUser;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.bookmarks.SimpleBookmarkItem;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.history.HistoryAdapter;
import com.opera.android.settings.StatusButton;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppServices;
import unnamed.ClearCategory;
import unnamed.ClearDataFragment;

/** The main menu's clear-data row opens the clear-data page; its clear button empties history and the checked advanced rows' stores. */
@RunWith(RobolectricTestRunner.class)
public class ClearDataTest {
    @Rule public final BrowserUser user = new BrowserUser();

    private static final String PAGE = "https://example.com/cleared";

    @Test
    public void clearingFromTheMainMenuEmptiesHistoryBookmarksAndSpeedDials() {
        user.start();
        user.type(PAGE);
        assertTrue(countInHistory() > 0);
        BookmarkStorage bookmarks = (BookmarkStorage) AppServices.getBookmarks();
        FavoritesManager favorites = (FavoritesManager) AppServices.getFavorites();
        BookmarkStorage.addBookmark(SimpleBookmarkItem.create(-1L, "Kept page", "https://example.com/kept"), bookmarks.getRoot());
        favorites.addFavorite("Dial", "https://example.com/dial");
        ShadowLooper.idleMainLooper();

        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_item));
        ClearDataFragment page = user.shown(ClearDataFragment.class);
        assertTrue(page.findItem2(ClearCategory.BrowsingHistory.class).button.isChecked());
        // The advanced button shows the other rows; the user checks bookmarks and speed dials.
        for (int i = 0; i < page.container.getChildCount(); i++) {
            if (page.container.getChildAt(i).getClass() == StatusButton.class) page.container.getChildAt(i).performClick();
        }
        ClearDataFragment.ClearItem bookmarkRow = page.findItem2(ClearCategory.Bookmarks.class);
        assertEquals(View.VISIBLE, bookmarkRow.button.getVisibility());
        bookmarkRow.button.performClick();
        page.findItem2(ClearCategory.SpeedDials.class).button.performClick();

        // The clear button turns on once the checked rows are counted.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(page.buttons.positiveButton.isEnabled());
        BrowserUser.tap(page.buttons.positiveButton);
        assertEquals(0, countInHistory());
        assertEquals(0, bookmarks.getRoot().getChildren().size() + bookmarks.getDesktopFolder().getChildren().size());
        assertEquals(0, FavoritesStore.findAllMatches(item -> true, favorites.root).size());
    }

    /** The visits of the page that the history page lists. */
    private int countInHistory() {
        int count = 0;
        for (Object item : new HistoryAdapter(user.activity, AppServices.getHistory(), null, null).itemsById.values()) {
            count += ((HistoryAdapter.HistoryEntryItem) item).url.equals(PAGE) ? 1 : 0;
        }
        return count;
    }
}
