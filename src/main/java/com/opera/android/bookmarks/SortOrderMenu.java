/*
 * Popup for picking the bookmark sort order: populateMenu checks the entry for the current order,
 * and onMenuItemClick reports the choice to the listener. The current order is first mapped
 * through ConcatUtil.toStoredValue, where 0 checks sort-by-name and 1 checks sort-by-none.
 * Clicking name reports order 1 and clicking none reports 2. Any other item returns false, so that
 * click is left unhandled.
 */
package com.opera.android.bookmarks;

import android.view.MenuItem;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;

import unnamed.ConcatUtil;
import unnamed.TabMenuSource;

public final class SortOrderMenu extends ContextMenuPopupHelper {
    public final int sortOrder;
    public final SortOrderListener listener;

    public interface SortOrderListener {
        void onSortOrderSelected(int sortOrder);
    }


    public SortOrderMenu(int sortOrder, SortOrderListener orderListener) {
        this.sortOrder = sortOrder;
        this.listener = orderListener;
    }

    @Override
    public final void populateMenu(TabMenuSource menuView, View anchor) {
        menuView.inflate(R.menu.bookmarks_sort_menu);
        menuView.menu.setHeader(R.string.downloads_action_sort_by, null, 0, null, null);
        int val = ConcatUtil.toStoredValue(sortOrder);
        int selectedId = val != 0 ? val != 1 ? 0 : R.id.bookmarks_menu_sort_by_none : R.id.bookmarks_menu_sort_by_name;
        menuView.menu.findItem(selectedId).setChecked(true);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.bookmarks_menu_sort_by_name) {
            listener.onSortOrderSelected(1);
            return true;
        }
        if (item.getItemId() == R.id.bookmarks_menu_sort_by_none) {
            listener.onSortOrderSelected(2);
            return true;
        }
        return false;
    }
}
