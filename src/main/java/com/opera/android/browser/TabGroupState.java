/*
 * Holds a window id with its list of tab snapshot sources, plus a mutable pendingCount that starts
 * at zero.
 */
package com.opera.android.browser;

import java.util.List;

public final class TabGroupState {
    public final int windowId;
    public final List<Tab2.SnapshotSource> entries;

    public int pendingCount = 0;

    public TabGroupState(int windowId, List<Tab2.SnapshotSource> entries) {
        this.windowId = windowId;
        this.entries = entries;
    }
}
