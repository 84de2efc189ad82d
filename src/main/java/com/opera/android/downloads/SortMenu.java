/*
 * Shows the downloads sort menu with the current order checked, and forwards the chosen order to
 * the listener. populateMenu inflates the menu resource, adds a "sort by" header and ticks the
 * matching item. onMenuItemClick maps each of the four sort items to a DownloadSort and passes it
 * on through applySortOrder.
 */
package com.opera.android.downloads;

import android.view.MenuItem;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;

import unnamed.CallbackAdapter5;
import unnamed.DownloadSort;
import unnamed.TabMenuSource;

public final class SortMenu extends ContextMenuPopupHelper {
    public interface SortListener {}

    public final DownloadSort sortOrder;
    public final SortListener listener;

    public SortMenu(DownloadSort sortOrder, CallbackAdapter5 listener) {
        this.sortOrder = sortOrder;
        this.listener = listener;
    }

    @Override
    public final void populateMenu(TabMenuSource tabMenuSource, View anchor) {
        tabMenuSource.inflateMenu(R.menu.downloads_sort_menu);
        tabMenuSource.menu.addHeaderItem(R.string.downloads_action_sort_by, null, 0, null, null);

        int checkedItem;
        // Each of the four orders maps to its own menu item.
        switch (sortOrder) {
            case NAME:
                checkedItem = R.id.downloads_menu_sort_by_name;
                break;
            case SIZE:
                checkedItem = R.id.downloads_menu_sort_by_size;
                break;
            case MOST_RECENT:
                checkedItem = R.id.downloads_menu_sort_by_most_recent;
                break;
            case TYPE:
                checkedItem = R.id.downloads_menu_sort_by_type;
                break;
            default:
                // For any other order checkedItem is 0. The lookup on the next line then uses id
                // 0.
                checkedItem = 0;
        }
        tabMenuSource.menu.findItem(checkedItem).setChecked(true);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The listener field is declared as SortListener, so it is cast to CallbackAdapter5 to
        // call applySortOrder. Clicks on items other than these four return false, so they fall
        // through to other handling.
        if (item.getItemId() == R.id.downloads_menu_sort_by_name) {
            ((CallbackAdapter5) listener).applySortOrder(DownloadSort.NAME);
            return true;
        } else if (item.getItemId() == R.id.downloads_menu_sort_by_size) {
            ((CallbackAdapter5) listener).applySortOrder(DownloadSort.SIZE);
            return true;
        } else if (item.getItemId() == R.id.downloads_menu_sort_by_most_recent) {
            ((CallbackAdapter5) listener).applySortOrder(DownloadSort.MOST_RECENT);
            return true;
        } else if (item.getItemId() == R.id.downloads_menu_sort_by_type) {
            ((CallbackAdapter5) listener).applySortOrder(DownloadSort.TYPE);
            return true;
        }
        return false;
    }
}
