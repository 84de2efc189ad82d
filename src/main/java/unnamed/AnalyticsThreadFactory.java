package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes the analytics worker thread, a daemon so it never keeps the process alive. */
public final class AnalyticsThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    }
}
