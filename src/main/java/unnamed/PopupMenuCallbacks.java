package unnamed;

import android.view.MenuItem;

/**
 * Callbacks of a popup menu.
 */
public interface PopupMenuCallbacks {

    /** Hears a click on one of the menu's items; true when the click was handled. */
    interface OnItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
