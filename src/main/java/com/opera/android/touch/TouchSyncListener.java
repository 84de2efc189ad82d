package com.opera.android.touch;

/**
 * The sync manager's own listener: when a task is queued, the manager runs the requests it holds
 * back (processPending waits until the device is registered and no resync runs, so a running
 * refresh is not cut short).
 */
public final class TouchSyncListener extends TouchDevices.StateListener.StateListenerAdapter {
    public final SyncManager syncManager;

    public TouchSyncListener(SyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public final void onTaskAdded() {
        this.syncManager.processPending();
    }
}
