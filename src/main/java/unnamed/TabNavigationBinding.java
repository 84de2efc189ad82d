package unnamed;

import android.view.View;

/**
 * The tab navigation row of the page menu (layout page_menu_tab_navigation): the same buttons as
 * the toolbar's.
 */
public final class TabNavigationBinding extends ToolbarButtonsBinding {
    public TabNavigationBinding(View root) {
        super(root);
    }

    public static TabNavigationBinding bind(View root) {
        return new TabNavigationBinding(root);
    }
}
