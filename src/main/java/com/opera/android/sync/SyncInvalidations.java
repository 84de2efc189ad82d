package com.opera.android.sync;

/**
 * Where sync invalidations pushed over FCM go: the registered listener (the running sync) takes
 * them, under lock; with none registered they are stored until the sync starts.
 */
public final class SyncInvalidations {
    public static final Object lock = new Object();
    public static Listener listener;

    /** The running sync's receiver of pushed invalidations. */
    public interface Listener {
    }
}
