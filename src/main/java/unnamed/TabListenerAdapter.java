package unnamed;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.ExternalAppHandler;

/**
 * Looks for an app that opens the active tab's page again each time a navigation of the active
 * tab finishes.
 */
public final class TabListenerAdapter extends EmptyTabObserver {
    public final ExternalAppHandler owner;

    public TabListenerAdapter(ExternalAppHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onNavigationFinished(BrowserTab tab,
            org.chromium.content_public.browser.NavigationHandle navigationHandle) {
        if (tab == owner.browserTabs.activeTab) {
            ExternalAppHandler.onActiveTabChanged(owner, tab);
        }
    }
}
