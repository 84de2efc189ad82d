package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.TabManager;

/**
 * The bottom bar's page information for the active tab (its translation offer among it). The
 * translation controller runs execute() as its refresh task (TaskRunner4 kind 11) whenever the
 * translation state is published again.
 */
public final class PageInfoProvider {
    public final BrowserActivity activity;
    public final TabManager tabManager;
    public final ItemStore searchEngines;

    public PageInfoProvider(BrowserActivity activity, TabManager tabManager, ItemStore searchEngines) {
        this.activity = activity;
        this.tabManager = tabManager;
        this.searchEngines = searchEngines;
    }

    /** Shows the page state again: the activity lays its bars out anew for the current tab. */
    public final void execute() {
        activity.refreshUi();
    }
}
