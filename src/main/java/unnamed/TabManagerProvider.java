package unnamed;

import com.opera.android.browser.TabManager;

/**
 * Hands out the activity's tab manager (null while there is none): the page menus
 * (PageMenuPopupHelper's tab manager supplier) and the tab switch gesture read the active tab
 * through it.
 */
public interface TabManagerProvider extends Supplier2<TabManager> {
}
