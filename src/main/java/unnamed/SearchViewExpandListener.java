/*
 * Ties a search menu item's expand and collapse to the VPN location controller's loading flag and
 * to the visibility of another menu item.
 */
package unnamed;

import android.view.MenuItem;

import com.opera.android.settings.vpn.VpnLocationController;

public final class SearchViewExpandListener implements MenuItem.OnActionExpandListener {

    public final VpnLocationController settings;
    public final MenuItem menuItem;

    public SearchViewExpandListener(VpnLocationController settings, MenuItem menuItem) {
        this.settings = settings;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        settings.setLoading(false);
        menuItem.setVisible(false);
        // Returning true lets the collapse go ahead. The loading flag and the item's visibility
        // are set first, to the reverse of the expand state.
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        // Expanding sets loading and shows the stored item, which mirrors what collapse undoes.
        settings.setLoading(true);
        menuItem.setVisible(true);
        return true;
    }
}
