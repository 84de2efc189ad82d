/*
 * Builds a UI request for a menu about one item, flagged as a folder or not.
 */
package unnamed;

import com.opera.android.ui.UiRequestCoordinator;

public interface MenuFactory {

    UiRequestCoordinator.UiRequest createMenu(MenuItemInfo menuItem, boolean isFolder);
}
