package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** The executors that SDK background work runs on: a pool for tasks and one scheduled thread. */
public final class BackgroundExecutors {
    public static final BackgroundExecutors INSTANCE = new BackgroundExecutors();
    public static final ScheduledThreadPoolExecutor scheduledExecutor = new ScheduledThreadPoolExecutor(1);
    private static Executor executor;

    /** The task executor; null until createExecutor has run. */
    public static synchronized Executor getExecutor() {
        return executor;
    }

    public void createExecutor() {
        synchronized (BackgroundExecutors.class) {
            if (executor == null) {
                executor = Executors.newCachedThreadPool();
            }
        }
    }
}
