/*
 * Base for popup fragments that show an option menu. onCreate builds the menu with this fragment
 * as its listener and host, then lets the subclass set the header and add items. Each clicked item
 * is routed to onMenuItemSelected by its id.
 */
package unnamed;

import android.os.Bundle;

public abstract class ContextMenuFragment extends PopupMenuFragment {
    public static final int MODE_NONE = 0;
    public OptionMenu contextMenu;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contextMenu = new OptionMenu(getContext());
        OptionMenu optionMenu = this.contextMenu;
        optionMenu.listener = this;
        optionMenu.host = this;

        contextMenu.setHeaderTitle(getHeaderTitleResId());
        // Subclasses add their items here, after the header title is set.
        setupMenuItems();
        // A clicked item goes to the subclass by its id.
        this.itemClickListener = item -> {
            onMenuItemSelected(item.getItemId());
            return true;
        };
        // Group 1 is made checkable with exclusive selection, so at most one of its items can be
        // checked at a time.
        this.contextMenu.setGroupCheckable(1, true, true);
        this.menuHelper = this.contextMenu;
    }

    public abstract int getHeaderTitleResId();

    public abstract void setupMenuItems();

    public abstract void onMenuItemSelected(int itemId);
}
