/*
 * On each network change it asks the suggested sites manager, passing false, whether a refresh is
 * due, and starts the manager's refresher only when it is; the int argument is ignored.
 */
package unnamed;

import com.opera.android.suggested_sites.SuggestedSitesManager;

import org.chromium.net.NetworkChangeNotifier;

public final class SuggestedSitesNetworkListener implements NetworkChangeNotifier.a {
    public final SuggestedSitesManager sites;

    public SuggestedSitesNetworkListener(SuggestedSitesManager suggestedSitesManager) {
        this.sites = suggestedSitesManager;
    }

    @Override
    public final void a(int i) {
        SuggestedSitesManager suggestedSitesManager = this.sites;
        if (suggestedSitesManager.shouldRefresh(false)) {
            suggestedSitesManager.refresher.start();
        }
    }
}
