package com.opera.android.browser;

import android.app.Activity;
import android.app.ActivityManager;

/**
 * Keeps the activity's entry in the recent apps list titled after the active tab's page.
 */
public final class TabUiMonitor extends EmptyTabObserver implements TabManager.Listener {
    public final Activity activity;
    public final TabManager tabManager;

    public TabUiMonitor(Activity activity, TabManager tabManager) {
        this.activity = activity;
        this.tabManager = tabManager;
        tabManager.addListener(this);
        tabManager.addTabObserver(this);
    }

    private void update(Tab tab) {
        String title = tab != null ? tab.getTitle() : null;
        activity.setTaskDescription(new ActivityManager.TaskDescription(
                title == null || title.isEmpty() ? null : title));
    }

    @Override
    public final void onTabSwitched(Tab oldTab, Tab newTab) {
        update(newTab);
    }

    @Override
    public final void onTitleChanged(BrowserTab tab, String newTitle, String oldTitle) {
        if (tab == tabManager.activeTab) {
            update(tab);
        }
    }

    @Override
    public final void onDestroy() {
        tabManager.removeTabObserver(this);
    }
}
