/*
 * Finishes reopening a recently closed tab once its history snapshot lookup returns: the closed
 * entry is removed, then the tab is restored from the snapshot or, when there is none, its URL is
 * opened in a new tab.
 */
package unnamed;

import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.HistorySnapshot;
import com.opera.android.browser.RecentlyClosedTabs;
import com.opera.android.browser.Tab;

import org.chromium.base.Callback;

public final class NavigationResultCallback implements Callback
{
    public final RecentlyClosedTabs tabManager;
    public final RecentlyClosedTabs.ClosedTab request;
    public final Tab tab;
    public final int flags;
    
    public NavigationResultCallback(final RecentlyClosedTabs tabManager, final RecentlyClosedTabs.ClosedTab request, final Tab tab, final int flags) {
        this.tabManager = tabManager;
        this.request = request;
        this.tab = tab;
        this.flags = flags;
    }
    
    @Override
    public final void onResult(final Object o) {
        final HistorySnapshot historySnapshot = (HistorySnapshot) o;
        final RecentlyClosedTabs tabManager = this.tabManager;
        final RecentlyClosedTabs.ClosedTab request = this.request;
        final Tab tab = this.tab;
        final int flags = this.flags;
        // The closed entry is removed even when no registry is available to reopen it.
        tabManager.removeAt(request.tabId);
        if (tabManager.registry != null) {
            // For an incognito tab the registry's active tab becomes the parent instead.
            final Tab parentTab = tab.isIncognito() ? tabManager.registry.activeTab : tab;
            if (historySnapshot != null) {
                // Here flags of zero is passed as true, while the URL path below uses flags as the
                // new tab's position.
                tabManager.registry.restore(parentTab, historySnapshot.createSnapshot(tabManager.tabStore), flags == 0);
            }
            else {
                final BrowserNavigator.NavigationRequest navigation = BrowserNavigator.createRequest(request.url, DeepLinkRouter.Link, true);
                navigation.setUserInitiated(true);
                navigation.setNewTab(true);
                navigation.position = flags;
                navigation.openerTabId = parentTab.getId();
                NewsFeedUtils.postNewTask(navigation);
            }
        }
    }
}
