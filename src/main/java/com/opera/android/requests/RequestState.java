package com.opera.android.requests;

import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

import unnamed.IndexedEnum;
import unnamed.TileGrid;

/**
 * What the omnibox picked for the navigation it starts: the suggestion type (kind) and the
 * suggestion tiles shown with it (tileGrid), for the load to read; active once the pick was
 * recorded for a tab's navigation. Nothing is kept while a private tab is in front.
 */
public final class RequestState {
    public final TabManager tabs;
    /** The picked suggestion's type; null when the navigation was not picked from the list. */
    public Integer kind;
    public TileGrid tileGrid;
    public boolean active;
    /** The tab and URL of the last recorded navigation. */
    public Tab tab;
    public String url;

    public RequestState(TabManager tabs) {
        this.tabs = tabs;
    }

    public boolean isNotBlocked() {
        Tab front = tabs.activeTab;
        return front == null || !front.isIncognito();
    }

    /** The tile kind of a suggestion type. */
    public static IndexedEnum toRequestKind(int type) {
        return IndexedEnum.fromValue(type);
    }

    /** Records that the pick led the tab to url (such as one opened outside the browser). */
    public void recordNavigation(Tab tab, String url) {
        if (kind == null || !isNotBlocked()) {
            return;
        }
        this.tab = tab;
        this.url = url;
        this.active = true;
    }
}
