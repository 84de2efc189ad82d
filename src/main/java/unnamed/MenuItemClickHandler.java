package unnamed;

import android.view.MenuItem;

/**
 * Selects a menu entry when its menu item is clicked.
 */
public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final MenuController menu;

    public MenuItemClickHandler(MenuController menu) {
        this.menu = menu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MenuController.MenuState s = this.menu.menuState;
        // The item id serves as the index into getEntries(), so ids must match entry positions;
        // returning true marks the click as handled.
        s.select((MenuEntry) s.getEntries().get(item.getItemId()));
        return true;
    }
}
