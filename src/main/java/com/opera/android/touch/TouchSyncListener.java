package com.opera.android.touch;

/**
 * Added to the sync manager's own listeners (TouchManagerProvider): when a task is queued it
 * asks the manager to sync, which runs only once this device is paired.
 */
public final class TouchSyncListener extends TouchDevices.StateListener.StateListenerAdapter {
    public final SyncManager syncManager;

    public TouchSyncListener(SyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public final void onTaskAdded() {
        syncManager.syncIfPaired();
    }
}
