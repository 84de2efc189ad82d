package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/** A view of one menu item, bound to the item; enableIcon reserves its icon space. */
public interface MenuItemView {
    void bind(MenuItemImpl item);

    void enableIcon();
}
