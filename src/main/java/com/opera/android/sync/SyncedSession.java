package com.opera.android.sync;

import java.util.Date;

/**
 * A device's synced browsing session, as the sync engine hands it over: its name, when it last
 * changed and the handle through which the engine gives its windows.
 */
public final class SyncedSession {
    public final String title;
    public final Date lastModified;
    public final long windows;

    public SyncedSession(String title, Date lastModified, long windows) {
        this.title = title;
        this.lastModified = lastModified;
        this.windows = windows;
    }
}
