package unnamed;

import com.opera.android.browser.Tab;
import com.opera.android.browser.Tab2;
import com.opera.android.browser.TabManager;

public final class TabCloseTask implements Runnable {
    public final TabManager tabManager;
    public final Tab tab;

    public TabCloseTask(TabManager tabManager, Tab tab) {
        this.tabManager = tabManager;
        this.tab = tab;
    }

    @Override
    public final void run() {
        TabManager tabManager = this.tabManager;
        Tab currentTab = tabManager.activeTab;
        Tab2 popupTab = this.tab;
        // Destroys the tab only when it is neither the active tab nor contained in the tab list.
        if (popupTab != currentTab && !tabManager.tabs.contains(popupTab)) {
            popupTab.destroy();
        }
    }
}
