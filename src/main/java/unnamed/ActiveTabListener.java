package unnamed;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;

import org.chromium.content_public.browser.NavigationHandle;

/**
 * The bottom bar's watch on the active tab: when that tab starts or stops loading, finishes a
 * navigation or is shown, the bar is brought in step with it (its back button and the start page's
 * switcher read the tab's loading state and history). Events of the other tabs are ignored.
 */
public final class ActiveTabListener extends EmptyTabObserver {
    public final BottomBarController controller;

    public ActiveTabListener(BottomBarController controller) {
        this.controller = controller;
    }

    private void update(Tab tab) {
        if (tab == controller.tabManager.activeTab) {
            controller.updateForTab(tab);
        }
    }

    @Override
    public final void onLoadingChanged(BrowserTab tab, boolean loading, boolean success) {
        update(tab);
    }

    @Override
    public final void onNavigationFinished(BrowserTab tab, NavigationHandle navigationHandle) {
        update(tab);
    }

    @Override
    public final void onTabShown(BrowserTab tab) {
        update(tab);
    }
}
