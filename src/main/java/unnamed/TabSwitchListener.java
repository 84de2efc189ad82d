package unnamed;

import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

/**
 * <p>
 * Change listener for tabs that were switched.
 * </p>
 */
public final class TabSwitchListener implements TabManager.Listener {
    /**
     * Only the new tab reaches the presenter; the previous tab is ignored.
     */
    public final BottomBarController presenter;

    /**
     * @param presenter the presenter to use for updates.
     */
    public TabSwitchListener(BottomBarController presenter) {
        super();

        this.presenter = presenter;
    }

    /**
     * <p>
     * Passes the newly selected tab to the presenter.
     * </p>
     *
     * @param oldTab the tab selected previously.
     * @param newTab the tab selected now.
     */
    @Override
    public final void onTabSwitched(Tab oldTab, Tab newTab) {
        presenter.updateForTab(newTab);
    }
}
