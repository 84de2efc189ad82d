package com.opera.android.browser;

import android.app.Activity;

import unnamed.EventBus;

/** Follows the tab manager's tabs for the activity, beside the bus the browser's events go on. */
public final class TabStateMonitor {
    public final Activity activity;
    public final TabManager tabManager;
    public final EventBus eventBus;

    public TabStateMonitor(Activity activity, TabManager tabManager, EventBus eventBus) {
        this.activity = activity;
        this.tabManager = tabManager;
        this.eventBus = eventBus;
    }
}
