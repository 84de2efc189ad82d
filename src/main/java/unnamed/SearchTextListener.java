/*
 * Filters the site permission list as the user types. Both a text change and a submit apply the
 * current query to the fragment's permission adapter and then call updateVisibility(true). Both
 * handlers return false, which leaves SearchView free to take its default action, such as handling
 * a submitted query.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import com.opera.android.settings.SitePermissionFragment;

public final class SearchTextListener implements SearchView.OnQueryTextListener {
    public final SitePermissionFragment settingsFragment;

    public SearchTextListener(SitePermissionFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        SitePermissionFragment settingsFragment = this.settingsFragment;
        // Every keystroke filters again with the full current query, so the list always matches
        // the query text, including the empty string once it is cleared.
        settingsFragment.permissionAdapter.applyFilter(query);
        settingsFragment.updateVisibility(true);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        SitePermissionFragment settingsFragment = this.settingsFragment;
        settingsFragment.permissionAdapter.applyFilter(query);
        settingsFragment.updateVisibility(true);
        return false;
    }
}
