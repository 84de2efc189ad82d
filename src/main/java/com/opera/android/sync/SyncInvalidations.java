package com.opera.android.sync;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Where sync invalidations pushed over FCM go: the registered listener (the running sync) takes
 * them, under lock; with none registered they are stored until the sync starts.
 */
public final class SyncInvalidations {
    public static final Object lock = new Object();
    public static Listener listener;

    /** The running sync's receiver of pushed invalidations. */
    public interface Listener {
        /** The sync's own sequence: pushed invalidations are handled there. */
        Executor getSyncExecutor();

        /** The pushed sync state was reset. */
        void onSyncPushReset();

        /** Sync was pushed for these devices. */
        void onSyncPushDevices(List<String> devices);
    }
}
