package unnamed;

import com.opera.android.browser.Tab;

/**
 * Follows the current tab for the news feed (ChangeDispatcher kind 0: a change of the news
 * visibility handles the current tab again unless it is missing or private).
 */
public abstract class TabNewsObserver {
    public Tab currentTab;

    public abstract void onTab(Tab tab);
}
