package com.opera.android.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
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
 * orders by name, and tapping the bookmark loads it in the active tab. Selecting one of two bookmarks offers Select
 * all, and the selection's Delete ends the selection bar with the row. A folder opens with its bookmark under a row
 * named Bookmarks, the parent, which goes back. A bookmark row's Open in private tab opens it in a private tab; an
 * empty folder's menu offers no opening in tabs. The toolbar's Add bookmark asks for a Title and an Address, and
 * saves the bookmark there. An empty page offers no Select.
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

    @Test
    public void aTappedBookmarkShowsTheBrowserWithItLoaded() {
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        storage.deleteItems(new java.util.ArrayList<>(storage.getRoot().getChildren()));
        BookmarkStorage.addBookmark(SimpleBookmarkItem.create(-1L, "Soup recipe", "https://example.com/soup"), storage.getRoot());
        BrowserActivity activity = user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_tile));

        BrowserUser.tap(BrowserUser.withText(user.shown(BookmarksFragment.class).getView(), "Soup recipe"));

        assertFalse("the browser shows, not the bookmarks page", activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BookmarksFragment || f instanceof com.opera.android.history.HistoryFragment));
        assertEquals("https://example.com/soup", activity.getActiveTab().getUrl());
    }

    @Test
    public void deletingTheSelectedBookmarkEndsTheSelection() {
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        storage.deleteItems(new java.util.ArrayList<>(storage.getRoot().getChildren()));
        BookmarkStorage.addBookmark(SimpleBookmarkItem.create(-1L, "One", "https://example.com/one"), storage.getRoot());
        BookmarkStorage.addBookmark(SimpleBookmarkItem.create(-1L, "Two", "https://example.com/two"), storage.getRoot());
        user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_tile));
        BookmarksFragment page = user.shown(BookmarksFragment.class);

        page.toolbar.showOverflowMenu();
        ShadowLooper.idleMainLooper();
        user.pick(page.getString(R.string.select_button));
        BrowserUser.tap(BrowserUser.withText(page.getView(), "One"));
        Menu selectionMenu = page.pendingBinding.getMenu();
        assertTrue("Select all is offered", selectionMenu.findItem(R.id.menu_item_select_all).isVisible());
        selectionMenu.performIdentifierAction(R.id.bookmarks_menu_delete, 0);
        ShadowLooper.idleMainLooper();

        assertNull("the selection bar is gone", page.pendingBinding);
        assertNull("the deleted bookmark is gone", BrowserUser.withText(page.getView(), "One"));
    }

    @Test
    public void aFolderOpensWithItsBookmarkUnderAParentRowNamedBookmarks() {
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        storage.deleteItems(new java.util.ArrayList<>(storage.getRoot().getChildren()));
        unnamed.BookmarkFolder kitchen = (unnamed.BookmarkFolder) BookmarkStorage.addFolder(
                new SimpleBookmarkFolder(-1L, "Kitchen", false), storage.getRoot());
        BookmarkStorage.addBookmark(SimpleBookmarkItem.create(-1L, "Soup recipe", "https://example.com/soup"), kitchen);
        user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_tile));
        BookmarksFragment page = user.shown(BookmarksFragment.class);

        BrowserUser.tap(BrowserUser.withText(page.getView(), "Kitchen"));
        assertNotNull("the folder's bookmark is listed", BrowserUser.withText(page.getView(), "Soup recipe"));
        View parentRow = BrowserUser.withText(page.presenter.recyclerView, page.getString(R.string.bookmarks_fragment_title));
        assertNotNull("the row back to the parent is named", parentRow);
        BrowserUser.tap(parentRow);

        assertNotNull("the parent lists the folder", BrowserUser.withText(page.getView(), "Kitchen"));
        assertNull(BrowserUser.withText(page.getView(), "Soup recipe"));
    }

    @Test
    public void aBookmarkRowsOpenInPrivateTabOpensItInAPrivateTab() {
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        storage.deleteItems(new java.util.ArrayList<>(storage.getRoot().getChildren()));
        BookmarkStorage.addBookmark(SimpleBookmarkItem.create(-1L, "Soup recipe", "https://example.com/soup"), storage.getRoot());
        BrowserActivity activity = user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_tile));
        View row = BrowserUser.withText(user.shown(BookmarksFragment.class).getView(), "Soup recipe");

        BrowserUser.tap(row.findViewById(R.id.item_menu));
        user.pick(activity.getString(R.string.ctx_menu_open_in_private_tab));

        java.util.List<String> privateTabs = new java.util.ArrayList<>();
        for (com.opera.android.browser.Tab tab : activity.getTabManager().getTabs()) {
            if (tab.isPrivate()) privateTabs.add(tab.getUrl());
        }
        assertEquals(java.util.Collections.singletonList("https://example.com/soup"), privateTabs);
    }

    @Test
    public void anEmptyFoldersMenuOffersNoOpeningInTabs() {
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        storage.deleteItems(new java.util.ArrayList<>(storage.getRoot().getChildren()));
        BookmarkStorage.addFolder(new SimpleBookmarkFolder(-1L, "Empty shelf", false), storage.getRoot());
        BrowserActivity activity = user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_tile));
        View row = BrowserUser.withText(user.shown(BookmarksFragment.class).getView(), "Empty shelf");

        BrowserUser.tap(row.findViewById(R.id.item_menu));

        assertThrows(AssertionError.class, () -> user.pick(activity.getString(R.string.ctx_menu_open_in_new_tab)));
        assertThrows(AssertionError.class, () -> user.pick(activity.getString(R.string.ctx_menu_open_in_private_tab)));
        user.pick(activity.getString(R.string.delete));
        assertNull("the menu's Delete takes the folder away", BrowserUser.withText(user.shown(BookmarksFragment.class).getView(), "Empty shelf"));
    }

    @Test
    public void addBookmarkAsksForATitleAndAnAddressAndListsTheBookmark() {
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        storage.deleteItems(new java.util.ArrayList<>(storage.getRoot().getChildren()));
        BrowserActivity activity = user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_tile));
        BookmarksFragment page = user.shown(BookmarksFragment.class);
        page.toolbar.showOverflowMenu();
        ShadowLooper.idleMainLooper();
        user.pick(activity.getString(R.string.bookmarks_edit_fragment_title_new_item));

        View form = user.shown(unnamed.AddBookmarkFragment.class).getView();
        field(form, "Title").setText("Bread recipe");
        field(form, "Address").setText("https://example.com/bread");
        BrowserUser.tap(BrowserUser.withText(form, activity.getString(R.string.save)));

        assertNotNull("the bookmark is listed", BrowserUser.withText(page.getView(), "Bread recipe"));
    }

    @Test
    public void anEmptyPageOffersNoSelect() {
        // The storage the started app holds: another test's pages may be in it.
        BrowserActivity activity = user.start();
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        storage.deleteItems(new java.util.ArrayList<>(storage.getRoot().getChildren()));
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_tile));
        BookmarksFragment page = user.shown(BookmarksFragment.class);

        page.toolbar.showOverflowMenu();
        ShadowLooper.idleMainLooper();

        assertThrows(AssertionError.class, () -> user.pick(activity.getString(R.string.select_button)));
    }

    /** The shown field labelled with the words (its input layout's hint). */
    private static android.widget.EditText field(View view, String label) {
        if (view instanceof com.google.android.material.textfield.TextInputLayout && view.isShown()
                && label.equals(String.valueOf(((com.google.android.material.textfield.TextInputLayout) view).getHint()))) {
            return ((com.google.android.material.textfield.TextInputLayout) view).getEditText();
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.EditText found = field(((android.view.ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }
}
