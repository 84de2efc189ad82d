package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import com.opera.android.settings.SitePermissionFragment;

/**
 * The site permission page's search field: while it is open the menu's other items are hidden;
 * closing it clears the filter and shows the page's controls and the other items again. On the
 * passwords screen (passwords set, no menu) closing it shows every password again.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final SitePermissionFragment fragment;
    public final Menu menu;
    public final PasswordsSettingsFragment passwords;

    public SearchExpandListener(SitePermissionFragment fragment, Menu menu) {
        this.fragment = fragment;
        this.menu = menu;
        this.passwords = null;
    }

    public SearchExpandListener(PasswordsSettingsFragment passwords) {
        this.fragment = null;
        this.menu = null;
        this.passwords = passwords;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        if (passwords != null) {
            return true;
        }
        setOthersVisible(item, false);
        return true;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        if (passwords != null) {
            passwords.showPasswords("");
            return true;
        }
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
