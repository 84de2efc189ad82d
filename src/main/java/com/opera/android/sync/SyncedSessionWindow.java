package com.opera.android.sync;

/**
 * One window of a synced session: the handle of its tabs and the key of the session it is in,
 * which the sync engine takes to give the tabs.
 */
public final class SyncedSessionWindow {
    public final long tabRefs;
    public final String sessionKey;

    public SyncedSessionWindow(long tabRefs, String sessionKey) {
        this.tabRefs = tabRefs;
        this.sessionKey = sessionKey;
    }
}
