package com.opera.android.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.browser.BrowserTab;
import com.opera.android.favorites.EditFavoriteContextMenu;
import com.opera.android.favorites.FavoriteFolder;
import com.opera.android.favorites.FavoriteFolderFragment;
import com.opera.android.favorites.FavoriteGridItem;
import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoritesManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AddFavoriteFragment;
import unnamed.AppServices;
import unnamed.BookmarkItem;
import unnamed.SwipeableItem;
import unnamed.UrlProvider2;

/** The start page's speed dial grid: its tiles are the speed dials; a tap opens one in the tab. */
@RunWith(RobolectricTestRunner.class)
public class StartPageSpeedDialTest {
    @Rule public final BrowserUser user = new BrowserUser();

    /**
     * The speed dials a test added, and their bookmark copies: the engine stand-in keeps both for the process, so
     * they are taken off after the test.
     */
    private final List<Long> added = new ArrayList<>();
    private final List<String> addedTitles = new ArrayList<>();

    private void addSpeedDial(String title, String url) {
        added.add(AppServices.getFavorites().addFavorite(title, url));
        addedTitles.add(title);
    }

    @After
    public void removeAddedSpeedDials() {
        FavoritesManager favorites = (FavoritesManager) AppServices.getFavorites();
        for (int i = favorites.root.getChildCount() - 1; i >= 0; i--) {
            if (added.contains(favorites.root.getChild(i).getId())) favorites.removeFavorite(favorites.root.getChild(i));
        }
        BookmarkStorage bookmarks = (BookmarkStorage) AppServices.getBookmarks();
        List<BookmarkItem> copies = new ArrayList<>();
        for (BookmarkItem item : bookmarks.getRoot().getChildren()) {
            if (!item.isFolder() && addedTitles.contains(item.getTitle())) copies.add(item);
        }
        bookmarks.deleteItems(copies);
    }

    /** The first speed dial tile of that title in the view, or null. */
    static FavoriteGridItem findTile(View view, String title) {
        if (view instanceof FavoriteGridItem && ((FavoriteGridItem) view).item != null
                && title.equals(((FavoriteGridItem) view).item.getTitle())) {
            return (FavoriteGridItem) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FavoriteGridItem found = findTile(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tappingASpeedDialOpensItInTheTab() {
        BrowserActivity activity = user.start();
        shadowOf(Looper.getMainLooper()).idle();
        addSpeedDial("Example", "https://example.com/");
        addSpeedDial("Other", "https://other.example/");
        shadowOf(Looper.getMainLooper()).idle();
        BrowserTab tab = (BrowserTab) activity.getActiveTab();

        FavoriteGridItem tile = findTile(tab.nativePage.getView(), "Other");
        assertNotNull(tile);
        assertEquals(R.id.favorite_item, tile.getId());
        // The tile's label under its icon is the speed dial's display URL.
        user.draw();
        assertEquals("https://other.example/", tile.text.toString());
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getTabManager().getTabCount());
        assertEquals("https://other.example/", activity.getActiveTab().getUrl());
        assertNull(tab.nativePage);
        // The speed dial stays.
        FavoriteFolder root = ((FavoritesManager) AppServices.getFavorites()).root;
        assertEquals("Other", root.getChild(root.getChildCount() - 1).getTitle());
    }

    @Test
    public void thePlusTileAddsASpeedDial() {
        BrowserActivity activity = user.start();
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((BrowserTab) activity.getActiveTab()).nativePage.getView();

        page.findViewById(R.id.favorite_plus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddFavoriteFragment form = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddFavoriteFragment) form = (AddFavoriteFragment) fragment;
        }
        assertNotNull(form);
        ((EditText) form.getView().findViewById(R.id.favorite_name)).setText("Added dial");
        ((EditText) form.getView().findViewById(R.id.favorite_url)).setText("added.example");
        // The footer shows the page's Save and Cancel, no blank buttons beside them.
        user.draw();
        assertEquals(View.GONE, form.getView().findViewById(R.id.positive_button).getVisibility());
        assertTrue(form.getView().findViewById(R.id.save_button).getWidth() > 0);
        BrowserUser.tap(form.getView().findViewById(R.id.save_button));

        FavoriteFolder root = ((FavoritesManager) AppServices.getFavorites()).root;
        FavoriteItem dial = root.getChild(root.getChildCount() - 1);
        added.add(dial.getId());
        addedTitles.add("Added dial");
        assertEquals("Added dial", dial.getTitle());
        assertEquals("http://added.example/", dial.getUrl());
        assertNotNull(findTile(page, "Added dial"));
    }

    @Test
    public void aSpeedDialTypedAsHostAndPortIsSavedAsAnHttpAddress() {
        BrowserActivity activity = user.start();
        shadowOf(Looper.getMainLooper()).idle();
        ((BrowserTab) activity.getActiveTab()).nativePage.getView().findViewById(R.id.favorite_plus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddFavoriteFragment form = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddFavoriteFragment) form = (AddFavoriteFragment) fragment;
        }
        ((EditText) form.getView().findViewById(R.id.favorite_name)).setText("Router");
        ((EditText) form.getView().findViewById(R.id.favorite_url)).setText("router:8080");
        user.draw();
        BrowserUser.tap(form.getView().findViewById(R.id.save_button));

        FavoriteFolder root = ((FavoritesManager) AppServices.getFavorites()).root;
        FavoriteItem dial = root.getChild(root.getChildCount() - 1);
        added.add(dial.getId());
        addedTitles.add("Router");
        assertEquals("http://router:8080/", dial.getUrl());
    }

    @Test
    public void aLongPressedSpeedDialIsDeletedFromItsMenu() {
        BrowserActivity activity = user.start();
        shadowOf(Looper.getMainLooper()).idle();
        addSpeedDial("Kept", "https://kept.example/");
        addSpeedDial("Deleted", "https://deleted.example/");
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((BrowserTab) activity.getActiveTab()).nativePage.getView();

        findTile(page, "Deleted").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditFavoriteContextMenu menu = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EditFavoriteContextMenu) menu = (EditFavoriteContextMenu) fragment;
        }
        assertNotNull(menu);
        menu.getView().findViewById(R.id.delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        FavoriteFolder root = ((FavoritesManager) AppServices.getFavorites()).root;
        assertEquals("Kept", root.getChild(root.getChildCount() - 1).getTitle());
        assertNull(findTile(page, "Deleted"));
        assertNotNull(findTile(page, "Kept"));
    }

    /**
     * A speed dial dropped onto another makes a folder of the two, which a tap opens. The drag itself is
     * ItemTouchHelper's gesture: the test hands the target tile's holder the dragged one as the helper does on
     * release.
     */
    @Test
    public void aSpeedDialDroppedOnAnotherMakesAFolderThatOpens() {
        BrowserActivity activity = user.start();
        shadowOf(Looper.getMainLooper()).idle();
        addSpeedDial("First", "https://first.example/");
        addSpeedDial("Second", "https://second.example/");
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((BrowserTab) activity.getActiveTab()).nativePage.getView();
        FavoriteGridItem first = findTile(page, "First");
        RecyclerView grid = (RecyclerView) first.getParent();

        ((SwipeableItem) grid.getChildViewHolder(first)).onDrop(grid.getChildViewHolder(findTile(page, "Second")));
        shadowOf(Looper.getMainLooper()).idle();

        FavoriteFolder root = ((FavoritesManager) AppServices.getFavorites()).root;
        FavoriteFolder folder = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChild(i) instanceof FavoriteFolder) folder = (FavoriteFolder) root.getChild(i);
        }
        assertNotNull(folder);
        added.add(folder.getId());
        addedTitles.add("");
        assertEquals(2, folder.getChildCount());
        assertEquals("First", folder.getChild(0).getTitle());
        assertEquals("Second", folder.getChild(1).getTitle());
        assertNull(findTile(page, "First"));

        page.findViewById(R.id.favorite_folder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FavoriteFolderFragment opened = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FavoriteFolderFragment) opened = (FavoriteFolderFragment) fragment;
        }
        assertNotNull(opened);
        assertNotNull(findTile(opened.getView(), "First"));
        assertNotNull(findTile(opened.getView(), "Second"));
    }

    /**
     * A speed dial deleted from its menu in an open folder: the menu goes with its back stack entry, so the system
     * back then closes the folder.
     */
    @Test
    public void aSpeedDialDeletedInAFolderLeavesTheFolderThatBackCloses() {
        BrowserActivity activity = user.start();
        shadowOf(Looper.getMainLooper()).idle();
        addSpeedDial("Stays", "https://stays.example/");
        addSpeedDial("Goes", "https://goes.example/");
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((BrowserTab) activity.getActiveTab()).nativePage.getView();
        FavoriteGridItem stays = findTile(page, "Stays");
        RecyclerView grid = (RecyclerView) stays.getParent();
        ((SwipeableItem) grid.getChildViewHolder(stays)).onDrop(grid.getChildViewHolder(findTile(page, "Goes")));
        shadowOf(Looper.getMainLooper()).idle();
        FavoriteFolder root = ((FavoritesManager) AppServices.getFavorites()).root;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChild(i) instanceof FavoriteFolder) added.add(root.getChild(i).getId());
        }
        addedTitles.add("");
        BrowserUser.tap(page.findViewById(R.id.favorite_folder));
        View folder = user.shown(FavoriteFolderFragment.class).getView();

        findTile(folder, "Goes").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        BrowserUser.tap(user.shown(EditFavoriteContextMenu.class).getView().findViewById(R.id.delete_button));
        assertNull(findTile(folder, "Goes"));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertTrue(fragment + " is shown", !(fragment instanceof FavoriteFolderFragment) && !(fragment instanceof EditFavoriteContextMenu));
        }
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** A speed dial the engine holds no address for is copied to the bookmarks with none, not with its number. */
    @Test
    public void aSpeedDialWithoutAnAddressIsBookmarkedWithoutOne() {
        user.start();
        shadowOf(Looper.getMainLooper()).idle();
        addSpeedDial("No address", "");
        shadowOf(Looper.getMainLooper()).idle();
        int copies = 0;
        for (BookmarkItem item : ((BookmarkStorage) AppServices.getBookmarks()).getRoot().getChildren()) {
            if (!"No address".equals(item.getTitle())) continue;
            assertEquals("", ((UrlProvider2) item).getUrl().mUrl);
            copies++;
        }
        assertTrue(copies > 0);
    }
}
