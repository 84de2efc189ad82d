package com.opera.android.browser;

/**
 * The tab a download was started from, for opening the download in that tab's contents; tab is
 * null once there is no such tab.
 */
public final class TabRef {
    public Tab tab;

    public TabRef(Tab tab) {
        this.tab = tab;
    }
}
