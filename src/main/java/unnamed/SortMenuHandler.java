/*
 * Popup menu for choosing a sort order. populateMenu inflates the sort menu, adds its header and
 * checks the item for the current sortMode. onMenuItemClick passes the chosen order to the
 * DispatchAdapter as a code: name 1, time 2, none 3, size 4.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;

public final class SortMenuHandler extends ContextMenuPopupHelper {
    public final SortListener listener;
    public final int sortMode;

    public interface SortListener {
    }

    public SortMenuHandler(int sortMode, DispatchAdapter dispatchAdapter) {
        this.sortMode = sortMode;
        this.listener = dispatchAdapter;
    }

    @Override
    public final void populateMenu(TabMenuSource menuSource, View view) {
        menuSource.inflate(R.menu.reading_list_sort_menu);
        menuSource.menu.setHeader(
            R.string.downloads_action_sort_by, null, 0, null, null);
        
        // The ordinal picks the checked item: 0 is name, 1 time, 2 none and 3 size, and any other
        // value gives id 0.
        int i = ConcatUtil.ordinal(this.sortMode);
        final int menuId = i != 0 ? i != 1 ? i != 2 ? i != 3 ? 0 
                : R.id.menu_item_sort_by_size : R.id.menu_item_sort_by_none
			: R.id.menu_item_sort_by_time : R.id.menu_item_sort_by_name
        ;
        
        menuSource.menu.findItem(menuId).setChecked(true);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SortListener dispatchAdapter = this.listener;
        // The listener is held as a SortListener but cast to DispatchAdapter for each call. An
        // item outside the four sort ids returns false, leaving the click unhandled.
        if (item.getItemId() == R.id.menu_item_sort_by_name) {
            ((DispatchAdapter) dispatchAdapter).onSortOrderChanged(1);
        } else if (item.getItemId() == R.id.menu_item_sort_by_size) {
            ((DispatchAdapter) dispatchAdapter).onSortOrderChanged(4);
        } else if (item.getItemId() == R.id.menu_item_sort_by_time) {
            ((DispatchAdapter) dispatchAdapter).onSortOrderChanged(2);
        } else if (item.getItemId() != R.id.menu_item_sort_by_none) {
            return false;
        } else {
            ((DispatchAdapter) dispatchAdapter).onSortOrderChanged(3);
        }
        return true;
    }	
}
