/*
 * Context menu for one history entry, created each time HistoryAdapter.showContextMenu runs.
 * populateMenu loads the browsable-item menu with its edit item hidden, and onMenuItemClick turns
 * the chosen item into an action on that entry: open in a normal or private tab, delete through
 * the adapter's undoable path, copy the URL, or share it. Each of these five items returns true.
 */
package com.opera.android.history;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.utilities.ClipboardHelper;

import java.util.Collections;

import unnamed.BrowserSheetLauncher;
import unnamed.ShareChooserLauncher;
import unnamed.SharingWrapper;
import unnamed.SystemUtils;
import unnamed.TabMenuSource;

public final class HistoryItemMenuListener extends ContextMenuPopupHelper {
    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryEntryItem entry;

    public HistoryItemMenuListener(HistoryAdapter.HistoryEntryItem historyEntryItem, HistoryAdapter historyAdapter) {
        this.adapter = historyAdapter;
        this.entry = historyEntryItem;
    }

    @Override
    public final void populateMenu(TabMenuSource tabMenuSource, View view) {
        tabMenuSource.inflate(R.menu.browsable_item_menu);
        tabMenuSource.menu.findItem(R.id.menu_item_edit).setVisible(false);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        HistoryAdapter.HistoryEntryItem historyEntryItem = this.entry;
        HistoryAdapter historyAdapter = this.adapter;
        if (menuItem.getItemId() == R.id.menu_item_new_tab) {
            historyAdapter.getClass();
            // A one-item list makes openInTabs open just this URL; false keeps the tab
            // non-private.
            HistoryAdapter.openInTabs(Collections.singletonList(historyEntryItem), false);
            return true;
        } else if (menuItem.getItemId() == R.id.menu_item_new_private_tab) {
            historyAdapter.getClass();
            HistoryAdapter.openInTabs(Collections.singletonList(historyEntryItem), true);
            return true;
        } else if (menuItem.getItemId() == R.id.menu_item_delete) {
            historyAdapter.getClass();
            // Deletion goes through deleteItems, so the row is hidden and offered in the undo bar.
            historyAdapter.deleteItems(Collections.singletonList(Long.valueOf(historyEntryItem.id)));
            return true;
        } else if (menuItem.getItemId() == R.id.menu_item_copy_link) {
            ClipboardHelper.copyText(historyAdapter.context, historyEntryItem.url);
            return true;
        } else if (menuItem.getItemId() != R.id.menu_item_share) {
            return false;
        } else {
            SharingWrapper createShareTextWithSubject = SharingWrapper.forTextWithSubject(historyEntryItem.url, historyEntryItem.title);
            Context context = historyAdapter.context;
            // The share intent carries the URL as text and the title as subject; a
            // BrowserSheetLauncher shows it when SystemUtils.isArcDevice() is true, otherwise a
            // ShareChooserLauncher.
            Intent intent = (Intent) createShareTextWithSubject.delegate;
            (!SystemUtils.isArcDevice() ? new ShareChooserLauncher(intent, null) : new BrowserSheetLauncher(intent, null, null)).show(context);
            return true;
        }
    }
}
