package com.opera.android.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppServices;

/**
 * The main menu's bookmarks tile opens the bookmarks page, which lists a saved bookmark; its sort button offers the
 * orders by name, and tapping the bookmark loads it in the active tab.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksPageTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void bookmarksTileListsABookmarkSortsItByNameAndTappingItOpensIt() {
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        // The engine stand-in keeps its bookmarks once per process: what earlier tests left goes first.
        storage.deleteItems(new java.util.ArrayList<>(storage.getRoot().getChildren()));
        BookmarkStorage.addBookmark(
                SimpleBookmarkItem.create(-1L, "Example page", "https://example.com/page"), storage.getRoot());
        BrowserActivity activity = user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_tile));

        View page = user.shown(BookmarksFragment.class).getView();
        BrowserUser.tap(page.findViewById(R.id.bookmarks_menu_sort_by));
        user.draw();
        user.pick(activity.getString(R.string.sort_by_name));

        View row = BrowserUser.withText(page, "Example page");
        assertNotNull("the bookmark is listed", row);
        BrowserUser.tap(row);
        ShadowLooper.idleMainLooper();

        assertEquals("https://example.com/page", activity.getActiveTab().getUrl());
    }
}
