package com.opera.android.browser;

/**
 * One entry of a tab's navigation history: the engine's entries (NavigationHistoryBridge), a
 * restored snapshot's entries (HistorySnapshot) and those of a tab with no renderer.
 */
public interface NavigationEntry {
    int getId();

    String getUrl();

    /** The URL the navigation started from, before redirects. */
    String getOriginalUrl();

    String getTitle();

    /** The page's serialized state, or null. */
    byte[] getPageState();

    /** The posted form data, or null. */
    byte[] getPostData();

    /** False for an entry that was never committed. */
    boolean isValid();

    boolean isUserInitiated();
}
