package unnamed;

import androidx.appcompat.widget.SearchView;

import com.opera.android.settings.SitePermissionFragment;

/**
 * Both query callbacks do the same thing.
 */
public final class SearchTextListener implements SearchView.m {
    public final SitePermissionFragment settingsFragment;

    public SearchTextListener(SitePermissionFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    /**
     * Filters the permission list by the query, then refreshes the fragment's visibility.
     */
    @Override
    public final void a(String query) {
        SitePermissionFragment settingsFragment = this.settingsFragment;
        settingsFragment.permissionAdapter.filter(query);
        settingsFragment.updateVisibility(true);
    }

    @Override
    public final void b(String query) {
        SitePermissionFragment settingsFragment = this.settingsFragment;
        settingsFragment.permissionAdapter.filter(query);
        settingsFragment.updateVisibility(true);
    }
}
