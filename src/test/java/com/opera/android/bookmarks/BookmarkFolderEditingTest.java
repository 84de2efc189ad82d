package com.opera.android.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppServices;
import unnamed.BookmarkEditorFragment;
import unnamed.BookmarkItem;

/**
 * On the bookmarks page (the main menu's bookmarks tile): the toolbar's new folder, asking for its Title (no address),
 * makes "Kitchen", its row's Edit renames it "Pantry", and a bookmark's Edit moves it into it through the folder chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkFolderEditingTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void newFolderRenameAndMoveIntoIt() {
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        // The engine stand-in keeps its bookmarks once per process: what earlier tests left goes first.
        storage.deleteItems(new java.util.ArrayList<>(storage.getRoot().getChildren()));
        BookmarkItem page = BookmarkStorage.addBookmark(
                SimpleBookmarkItem.create(-1L, "Soup recipe", "https://example.com/soup"), storage.getRoot());
        BrowserActivity activity = user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_tile));

        // New folder, named Kitchen.
        user.shown(BookmarksFragment.class).toolbar.getMenu().performIdentifierAction(R.id.bookmarks_menu_new_folder, 0);
        ShadowLooper.idleMainLooper();
        NewFolderNameDialog newFolder = user.shown(NewFolderNameDialog.class);
        // A folder has a name (its Title) and no address.
        assertEquals("Title", String.valueOf(newFolder.binding.titleLayout.getHint()));
        assertFalse("no address field", newFolder.binding.urlLayout.isShown());
        newFolder.binding.titleInput.setText("Kitchen");
        newFolder.footerBinding.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        View kitchen = rowWithText(user.shown(BookmarksFragment.class).getView(), "Kitchen");
        assertNotNull("the new folder is listed", kitchen);

        // Its row's menu: Edit, renamed Pantry.
        kitchen.findViewById(R.id.item_menu).performClick();
        ShadowLooper.idleMainLooper();
        clickPopupItem(activity, R.string.edit_button);
        EditFolderFragment editFolder = user.shown(EditFolderFragment.class);
        editFolder.binding.titleInput.setText("Pantry");
        editFolder.footerBinding.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull("the folder shows its new name",
                rowWithText(user.shown(BookmarksFragment.class).getView(), "Pantry"));
        BookmarkItem pantry = null;
        for (BookmarkItem item : storage.getRoot().getChildren()) {
            if (item.isFolder() && "Pantry".equals(item.getTitle())) pantry = item;
        }
        assertNotNull("the folder is renamed in the model", pantry);

        // The bookmark's Edit: its folder row opens the chooser, where Pantry is picked.
        rowWithText(user.shown(BookmarksFragment.class).getView(), "Soup recipe").findViewById(R.id.item_menu).performClick();
        ShadowLooper.idleMainLooper();
        clickPopupItem(activity, R.string.edit_button);
        BookmarkEditorFragment editor = user.shown(BookmarkEditorFragment.class);
        editor.binding.folderLayout.performClick();
        ShadowLooper.idleMainLooper();
        BookmarkFolderChooserFragment chooser = user.shown(BookmarkFolderChooserFragment.class);
        rowWithText(chooser.getView(), "Pantry").performClick();
        ShadowLooper.idleMainLooper();
        chooser.binding.primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        editor.footerBinding.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(pantry.getId(), storage.getItem(page.getId()).getParent().getId());
    }

    /** The selection's Move opens the folder chooser; a folder it is browsing that is deleted meanwhile takes it back up. */
    @Test
    public void theChooserLeavesAFolderDeletedWhileItIsOpen() {
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        storage.deleteItems(new java.util.ArrayList<>(storage.getRoot().getChildren()));
        BookmarkItem pantry = BookmarkStorage.addFolder(new SimpleBookmarkFolder(-1L, "Pantry", false), storage.getRoot());
        BookmarkStorage.addBookmark(SimpleBookmarkItem.create(-1L, "One", "https://example.com/one"), storage.getRoot());
        BookmarkStorage.addBookmark(SimpleBookmarkItem.create(-1L, "Two", "https://example.com/two"), storage.getRoot());
        user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_tile));
        BookmarksFragment page = user.shown(BookmarksFragment.class);
        page.toolbar.showOverflowMenu();
        ShadowLooper.idleMainLooper();
        user.pick(page.getString(R.string.select_button));
        BrowserUser.tap(BrowserUser.withText(page.getView(), "One"));
        BrowserUser.tap(BrowserUser.withText(page.getView(), "Two"));
        page.pendingBinding.getMenu().performIdentifierAction(R.id.bookmarks_menu_move, 0);
        ShadowLooper.idleMainLooper();
        BookmarkFolderChooserFragment chooser = user.shown(BookmarkFolderChooserFragment.class);
        rowWithText(chooser.getView(), "Pantry").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(pantry.getId(), chooser.currentFolder.bookmark.getId());

        storage.deleteItems(java.util.Collections.singletonList(pantry));
        ShadowLooper.idleMainLooper();

        assertEquals(storage.getRoot().getId(), chooser.currentFolder.bookmark.getId());
    }

    private static void clickPopupItem(BrowserActivity activity, int text) {
        ListView menu = listIn(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (texts(menu.getAdapter().getView(i, null, menu)).contains(activity.getString(text) + "\n")) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, menu.getAdapter().getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(activity.getString(text) + " is not offered");
    }

    private static String texts(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row holding a text view with the text, or null. */
    private static View rowWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
