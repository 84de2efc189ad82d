package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A messenger connection to a remote service (MultiTaskRunnable2 kind 1 sets it up once bound).
 * state: 0 new, 1 binding, 2 bound, 3 unbinding, 4 failed. (The same role as MessengerConnection.)
 */
public final class ServiceConnector {
    public MessengerWrapper messenger;
    public int state;
    public final Runner runner;

    public ServiceConnector(Runner runner) {
        this.runner = runner;
    }

    /** The client the connection belongs to: its executor runs the connection's work. */
    public static final class Runner {
        public final ScheduledExecutorService executor;

        public Runner(ScheduledExecutorService executor) {
            this.executor = executor;
        }
    }

    /** The connection failed: it is closed and its messenger dropped. */
    public final synchronized void fail(int code, String message) {
        this.state = 4;
        this.messenger = null;
    }
}
