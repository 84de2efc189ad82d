/*
 * Search listener for a settings fragment: it finds the hosting browser activity and, if that
 * activity provides a DnsProvider service, opens its search.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.BaseSettingsNewFragment;

public final class SettingsFragmentListener implements BaseSettingsNewFragment.SearchListener {
    public final Fragment fragment;

    public SettingsFragmentListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSearch() {
        BrowserActivity activity = ViewUtils.findBrowserActivity(fragment.getContext());
        // A missing activity or a missing service makes the search a no-op.
        DnsProvider dnsProvider = activity != null ? activity.getService(DnsProvider.class) : null;
        if (dnsProvider != null) {
            dnsProvider.openSearch();
        }
    }
}
