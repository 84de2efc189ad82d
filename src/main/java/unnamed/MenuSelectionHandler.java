package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a menu entry by its index (CallbackAdapter5.selectItem): the menu's items are the
 * picker state's entries, and a pick goes to the state's select.
 */
public final class MenuSelectionHandler {
    /** The entries shown, in order. */
    public static final class Menu {
        public final List<MenuEntry> items;

        public Menu(List<? extends MenuEntry> items) {
            this.items = new ArrayList<>(items);
        }
    }

    public final MenuController.MenuState state;
    public final Menu menu;

    public MenuSelectionHandler(MenuController.MenuState state) {
        this.state = state;
        this.menu = new Menu(state.getEntries());
    }

    public final void select(MenuEntry item) {
        state.select(item);
    }
}
