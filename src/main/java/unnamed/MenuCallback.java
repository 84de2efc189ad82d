package unnamed;

import com.opera.android.ContextMenuPopupHelper;

/**
 * Run when a button in a page menu's toolbar row is clicked (kind 3: the tab switcher button):
 * the menu is closed, as the button's own action takes over.
 */
public final class MenuCallback implements Runnable {
    public final ContextMenuPopupHelper menu;
    public final int kind;

    public MenuCallback(ContextMenuPopupHelper menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        menu.dismissIfShowing();
    }
}
