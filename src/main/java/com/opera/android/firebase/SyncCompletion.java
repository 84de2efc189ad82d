package com.opera.android.firebase;

/**
 * The TokenSync a token task reports its result to: SyncRunnable.onResult stores the token in its
 * preferences, tells its listener and starts its next pending task.
 */
public final class SyncCompletion implements TokenSync.SyncRunnable.SyncCallback {
    public final TokenSync sync;

    public SyncCompletion(TokenSync sync) {
        this.sync = sync;
    }
}
