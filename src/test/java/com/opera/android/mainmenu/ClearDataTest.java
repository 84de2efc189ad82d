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

/** The main menu's clear-data row opens the clear-data page; its clear button empties history, the saved passwords, the site settings and the checked advanced rows' stores. */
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

    /** A password saved from a page's login form is counted on the page's Saved passwords row, and clearing it removes it. */
    @Test
    public void savedPasswordsAreCountedAndClearedFromTheMainMenu() {
        user.start();
        com.opera.android.browser.BrowserTab tab = user.type("https://login.example.com/");
        J.N.nativeLoginFormSubmitted(tab.getContent(), "https://login.example.com/", "ann", "s3cret");
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(BrowserUser.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save"));
        int saved = savedPasswords();
        assertTrue(saved > 0);

        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_item));
        ClearDataFragment page = user.shown(ClearDataFragment.class);
        ClearDataFragment.ClearItem passwords = page.findItem2(ClearCategory.Passwords.class);
        BrowserUser.tap(passwords.button);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(user.activity.getResources().getQuantityString(R.plurals.count_items, saved, saved),
                passwords.button.statusButton.statusView.getText().toString());
        assertTrue(page.buttons.positiveButton.isEnabled());
        BrowserUser.tap(page.buttons.positiveButton);
        assertEquals(0, savedPasswords());
    }

    /** A site's permission is counted on the page's Site settings row, and clearing it empties the sites' settings. */
    @Test
    public void siteSettingsAreCountedAndClearedFromTheMainMenu() {
        user.start();
        unnamed.PermissionManager sites = unnamed.PermissionManager.instance;
        sites.setPermission(false, "https://example.com", unnamed.PermissionType.GEOLOCATION, unnamed.Permission.DENIED, true);
        int kept = sites.getAllSites(false).size();

        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_item));
        ClearDataFragment page = user.shown(ClearDataFragment.class);
        ClearDataFragment.ClearItem siteSettings = page.findItem2(ClearCategory.SiteSettings.class);
        BrowserUser.tap(siteSettings.button);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(user.activity.getResources().getQuantityString(R.plurals.count_sites, kept, kept),
                siteSettings.button.statusButton.statusView.getText().toString());
        BrowserUser.tap(page.buttons.positiveButton);
        assertTrue(sites.getAllSites(false).isEmpty());
    }

    /** The passwords the password manager lists (the passwords page's list). */
    private static int savedPasswords() {
        int[] count = {-1};
        com.opera.android.autofill.PasswordManager.fetchPasswords(passwords -> count[0] = passwords.items.size());
        ShadowLooper.idleMainLooper();
        return count[0];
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
