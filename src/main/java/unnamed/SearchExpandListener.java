package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import com.opera.android.settings.SitePermissionFragment;

/**
 * The site permission page's search field: while it is open the menu's other items are hidden;
 * closing it clears the filter and shows the page's controls and the other items again.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final SitePermissionFragment fragment;
    public final Menu menu;

    public SearchExpandListener(SitePermissionFragment fragment, Menu menu) {
        this.fragment = fragment;
        this.menu = menu;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        setOthersVisible(item, false);
        return true;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        fragment.permissionAdapter.applyFilter("");
        setOthersVisible(item, true);
        fragment.updateVisibility(false);
        return true;
    }

    private void setOthersVisible(MenuItem searchItem, boolean visible) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem other = menu.getItem(i);
            if (other != searchItem) {
                other.setVisible(visible);
            }
        }
    }
}
