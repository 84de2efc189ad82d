package com.opera.android.sync;

import java.util.HashSet;

import unnamed.SyncManagerApi;

/**
 * The activity's sync manager as its UI sees it. Work waiting for sync is kept as pending tasks
 * until it runs; a task leaves the pending set just before it runs.
 */
public final class SyncManagerUiBridge implements SyncManagerApi {
    /** The tasks posted through this bridge that have not run yet. */
    public final HashSet<PendingTask> pendingTasks = new HashSet<>();

    /** A task waiting on this bridge. */
    public static final class PendingTask {
        public final SyncManagerUiBridge bridge;
        public final Runnable task;

        public PendingTask(SyncManagerUiBridge bridge, Runnable task) {
            this.bridge = bridge;
            this.task = task;
        }
    }

    /** Drops the task from the pending set (it is about to run, or was cancelled). */
    public final void remove(PendingTask task) {
        pendingTasks.remove(task);
    }
}
