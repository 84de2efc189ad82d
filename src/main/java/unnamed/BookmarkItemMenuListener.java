/*
 * Context menu for one bookmark row. populateMenu inflates the shared item menu and shows only the
 * entries that fit this item, and onMenuItemClick turns the chosen entry into a call on the
 * presenter: open tabs, edit, delete, copy the link or share. onDismiss clears the presenter's
 * reference to this menu, so the presenter holds at most the menu that is currently open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.bookmarks.BookmarkListPresenter;
import com.opera.android.utilities.ClipboardHelper;

import java.util.Arrays;
import java.util.Collections;

/** menu listener for bookmark item */
public final class BookmarkItemMenuListener extends ContextMenuPopupHelper {
    public final BookmarkViewItem item;
    public final BookmarkListPresenter bookmarks;

    public BookmarkItemMenuListener(BookmarkListPresenter bookmarkPresenter, BookmarkViewItem bookmark) {
        this.bookmarks = bookmarkPresenter;
        this.item = bookmark;
    }

    @Override
    public final void populateMenu(TabMenuSource view, View anchor) {
        // The menu must be inflated before view.menu is read, or the findItem calls below find
        // nothing.
        view.inflate(R.menu.browsable_item_menu);
        MenuBuilder menu = view.menu;
        // Edit is offered only when the item's type is 1. Delete depends on canDelete, and copy
        // and share are hidden for folders.
        menu.findItem(R.id.menu_item_edit).setVisible(item.type == 1);
        menu.findItem(R.id.menu_item_delete).setVisible(item.canDelete());
        menu.findItem(R.id.menu_item_copy_link).setVisible(!item.isFolder());
        menu.findItem(R.id.menu_item_share).setVisible(!item.isFolder());
        // The whole new-tab group is shown only when ArrayUtils.containsLeaf returns true for the
        // bookmark.
        menu.setGroupVisible(R.id.menu_item_group_new_tab, ArrayUtils.containsLeaf(item.bookmark));
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        // super.onDismiss runs first. Then the presenter's itemMenu is cleared so it no longer
        // points at this dismissed menu.
        this.bookmarks.itemMenu = null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The parameter named item is the clicked MenuItem. this.item is the bookmark row.
        int itemID = item.getItemId();
        if (itemID == R.id.menu_item_new_tab) {
            // The single bookmark is wrapped in a list and flattened to its leaves. The
            // private-tab branch below differs only by passing true.
            this.bookmarks.openTabsWithConfirm(ArrayUtils.flattenLeaves(Arrays.asList(this.item.bookmark)),
                    false);
            return true;
        } else if (item.getItemId() == R.id.menu_item_new_private_tab) {
            this.bookmarks.openTabsWithConfirm(ArrayUtils.flattenLeaves(Arrays.asList(this.item.bookmark)),
                    true);
            return true;
        } else if (item.getItemId() == R.id.menu_item_edit) {
            this.bookmarks.showEditDialog(this.item.bookmark);
            return true;
        } else if (item.getItemId() == R.id.menu_item_delete) {
            // Deletion goes through the presenter's list-based deleteItems, with a one-element
            // list.
            this.bookmarks.deleteItems(Collections.singletonList(this.item));
            return true;
        } else if (item.getItemId() == R.id.menu_item_copy_link) {
            // Copy and share are visible only for non-folder items. There the bookmark is cast to
            // UrlProvider2 to read its URL string.
            ClipboardHelper.copyText(this.bookmarks.activity, (String) ((UrlProvider2) this.item.bookmark).getUrl().mUrl);
            return true;
        } else if (item.getItemId() == R.id.menu_item_share) {
            SharingWrapper sharing =
                    SharingWrapper.forTextWithSubject((String) ((UrlProvider2) this.item.bookmark).getUrl().mUrl, this.item.getTitle(this.bookmarks.activity.getResources()));
            Activity activity = this.bookmarks.activity;
            // ARC devices get a BrowserSheetLauncher and all others a BrowserLauncher, both built
            // from the same share intent.
            Intent intent = (Intent) sharing.delegate;
            (!SystemUtils.isArcDevice()
                    ? new BrowserLauncher(intent, null)
                    : new BrowserSheetLauncher(intent, null, null)).show(activity);
            return true;
        } else {
            // Returning false leaves unknown menu ids unhandled.
            return false;
        }
    }
}
