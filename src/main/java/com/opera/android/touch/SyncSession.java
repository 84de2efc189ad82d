package com.opera.android.touch;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * A running sync session: the devices in it by id, its connection, and the reconnector that brings
 * the connection back (RunnableTask2 kind 12 reconnects when a device of the session asks).
 */
public final class SyncSession {
    /** Runs the session's network work; schedule(null) asks the connection to retry at once. */
    public interface Connection {
        Future<?> schedule(Runnable task);
    }

    /** Counts the failed reconnect attempts; reset starts counting again. */
    public static final class Backoff {
        public int attempts;

        public void reset() {
            attempts = 0;
        }
    }

    /** Brings the connection back: one pending run at a time, after delay ms. */
    public static final class Reconnector {
        public final SyncSession this$0;
        public final Backoff backoff = new Backoff();
        public Future<?> pending;
        public long delay;

        public Reconnector(SyncSession session) {
            this.this$0 = session;
        }
    }

    public final Map<String, ?> devices = new HashMap<>();
    public final Connection connection;
    public Reconnector reconnector;

    public SyncSession(Connection connection) {
        this.connection = connection;
    }
}
