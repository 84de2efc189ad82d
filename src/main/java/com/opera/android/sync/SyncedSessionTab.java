package com.opera.android.sync;

/**
 * A tab of a synced session. customTitle, when not empty, is what opening the tab loads instead of
 * the url.
 */
public final class SyncedSessionTab {
    public final long id;
    public final String title;
    public final String url;
    public final String customTitle;

    public SyncedSessionTab(long id, String title, String url, String customTitle) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.customTitle = customTitle;
    }
}
