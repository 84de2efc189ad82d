package unnamed;

import com.opera.android.touch.SyncManager;

/**
 * Requests synced items through the sync manager it reaches lazily (ActionRunnable2 kind 14 asks
 * for one item while requests are pending).
 */
public final class SyncRequestScheduler {
    public final LazyValue<SyncManager> syncManager;

    public SyncRequestScheduler(LazyValue<SyncManager> syncManager) {
        this.syncManager = syncManager;
    }
}
