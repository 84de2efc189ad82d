package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/** A view of one menu item, bound to the item and reset before it is reused. */
public interface MenuItemView {
    void initialize(MenuItemImpl item);

    void reset();
}
