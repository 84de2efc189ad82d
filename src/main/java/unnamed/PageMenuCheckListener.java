/*
 * Handles the toggles in the page menu. The desktop-site item records analytics, sets the active
 * tab's desktop mode to the new checked state and dismisses the menu. The reader-mode item records
 * analytics, toggles reader mode and dismisses the menu. Any other item is ignored.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.CompoundButton;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.PageMenuController;

public final class PageMenuCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PageMenuController owner;
    public final MenuItem menuItem;

    public PageMenuCheckListener(PageMenuController owner, MenuItem menuItem) {
        this.owner = owner;
        this.menuItem = menuItem;
    }

    public void onCheckedChanged(CompoundButton button, boolean checked) {
        PageMenuController controller = owner;
        // Changes on a disabled button do nothing.
        if (!button.isEnabled()) return;
        PageMenuController.Token token = controller.token;
        MenuItem item = menuItem;
        int itemId = item.getItemId();
        // The controller acted on here is the token's outer one, not owner directly.
        PageMenuController menuController = token.outer;
        if (itemId == R.id.page_menu_desktop_site) {
            menuController.analytics.trackAction(PageMenuAction.DESKTOP_SITE);
            menuController.browserTab.activeTab.setDesktopMode(checked);
            menuController.dismissIfShowing();
            return;
        }
        if (item.getItemId() == R.id.page_menu_reader_mode) {
            menuController.analytics.trackAction(PageMenuAction.READER_MODE);
            ((BrowserActivity.PageMenuCallbacks) menuController.callbacks).toggleReaderMode();
            menuController.dismissIfShowing();
        }
    }
}
