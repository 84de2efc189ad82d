/*
 * Search listener for a settings fragment that finds the browser activity from the owner's host
 * context and, if that activity offers a DnsProvider feature, asks it to open search.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.BaseSettingsNewFragment;

public final class BrowserSettingsCallback implements BaseSettingsNewFragment.SearchListener {

    public final SettingsMenuOwner owner;

    public BrowserSettingsCallback(SettingsMenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onSearch() {
        BrowserActivity browserActivity = ViewUtils.findBrowserActivity(owner.getHostContext());
        // If either lookup yields null, the search request is dropped without error.
        DnsProvider dnsProvider = browserActivity != null ? browserActivity.getFeature(DnsProvider.class) : null;
        if (dnsProvider != null) {
            dnsProvider.openSearch();
        }
    }
}
