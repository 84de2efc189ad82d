package com.opera.android.sync;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Added to the lifecycle of a screen that shows synced data (bookmarks, synced items): while the
 * screen is started and sync is on, the host's scheduler keeps polling sync for changes.
 */
public final class SyncPoller implements DefaultLifecycleObserver {
    /** The activity's polling of sync: on while at least one screen asks for it. */
    public interface Scheduler {
        void startPolling(Object requester);

        void stopPolling(Object requester);
    }

    public final Scheduler scheduler;
    public final SyncStateManager sync;
    public boolean polling;

    public SyncPoller(Scheduler scheduler, SyncStateManager sync) {
        this.scheduler = scheduler;
        this.sync = sync;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (!polling && !SyncStateManager.isSyncDisabled()) {
            polling = true;
            scheduler.startPolling(this);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        if (polling) {
            polling = false;
            scheduler.stopPolling(this);
        }
    }
}
