/*
 * Context menu for one reading-list item opened from an anchor view. populateMenu inflates a fixed
 * menu, and onMenuItemClick sends each chosen id either to the owner adapter's listener, cast to
 * ReadingListFragment, or handles it here (copy link, share). The item and anchor are fixed at
 * construction, so each listener serves exactly one item.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.FragmentRequest;
import com.opera.android.undo.UndoBar;
import com.opera.android.utilities.ClipboardHelper;

import java.util.Collections;
import java.util.List;

public final class BrowsableItemMenuListener extends ContextMenuPopupHelper {
    public final OfflinePageListAdapter owner;
    public final View anchorView;
    public final BrowsableItem item;

    public BrowsableItemMenuListener(View anchorView, OfflinePageListAdapter owner, BrowsableItem item) {
        this.owner = owner;
        this.anchorView = anchorView;
        this.item = item;
    }

    @Override public final void populateMenu(TabMenuSource menuHost, View view) {
        menuHost.inflateMenu(R.menu.browsable_item_menu);
    }

    @Override public final boolean onMenuItemClick(MenuItem item) {
        Context context = anchorView.getContext();
        // The parameter shadows the item field, so the page this menu belongs to is read from
        // this.item before any branch runs.
        BrowsableItem page = this.item;
        if (item.getItemId() == R.id.menu_item_new_tab) {
            OfflinePageListAdapter.PageListListener listener = this.owner.listener;
            List<BrowsableItem> browsableItems = Collections.singletonList(page);
            ((ReadingListFragment)listener).openPages(browsableItems, true, false, true);
            return true;
        }
        // Same call as the new-tab branch, except that the second flag is true.
        if (item.getItemId() == R.id.menu_item_new_private_tab) {
            OfflinePageListAdapter.PageListListener listener = this.owner.listener;
            List<BrowsableItem> browsableItems = Collections.singletonList(page);
            ((ReadingListFragment)listener).openPages(browsableItems, true, true, true);
            return true;
        }
        if (item.getItemId() == R.id.menu_item_edit) {
            Fragment owner = (ReadingListFragment) this.owner.listener;
            // Throws NullPointerException here if the listener is null, before any dialog is
            // built.
            owner.getClass();
            ReadingListEditDialog dialog = new ReadingListEditDialog(page, new SwitchCallback4(owner, 6, page));
            FragmentRequest.forFragmentWithId(dialog, -1).showOn(owner.getContext());
            return true;
        }
        if (item.getItemId() == R.id.menu_item_delete) {
            OfflinePageListAdapter.PageListListener listener = this.owner.listener;
            List<BrowsableItem> browsableItems = Collections.singletonList(page);
            UndoBar<BrowsableItem> undoBar = ((ReadingListFragment)listener).undoBar;
            undoBar.getClass();
            // Removal goes through the fragment's undo bar, which gets the one-item list and its
            // size of 1; this method deletes nothing directly.
            undoBar.show(browsableItems.size(), browsableItems);
            return true;
        }
        if (item.getItemId() == R.id.menu_item_copy_link) {
            ClipboardHelper.copy(context, page.getUrl());
            return true;
        }
        if (item.getItemId() == R.id.menu_item_share) {
            // Builds a text intent from the URL with the title as its subject. ARC devices open it
            // with BrowserSheetLauncher, all others with ShareChooserLauncher.
            Intent intent = (Intent) SharingWrapper.forTextWithSubject(page.getUrl(), page.getTitle()).delegate;
            ((!SystemUtils.isArcDevice()) ? new ShareChooserLauncher(intent, null) : new BrowserSheetLauncher(intent, null, null)).show(context);
            return true;
        }
        // Any other id returns false, which reports the click as not handled.
        return false;
    }
}
