/*
 * Runnable that, when run, asks the activity's TabManager to replace one tab with another, passing
 * true as the third argument.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

public final class BrowserTabLoader implements Runnable {
    public final BrowserActivity activity;
    public final Tab tab;
    public final Tab target;

    public BrowserTabLoader(BrowserActivity browserActivity, Tab tab, BrowserTab browserTab) {
        this.activity = browserActivity;
        this.tab = tab;
        this.target = browserTab;
    }

    @Override
    public final void run() {
        // The tab manager is read at run time rather than in the constructor, so the activity's
        // current manager is used.
        TabManager tabManager = this.activity.tabManager;
        Tab target = this.target;
        tabManager.replaceTab(this.tab, target, true);
    }
}
