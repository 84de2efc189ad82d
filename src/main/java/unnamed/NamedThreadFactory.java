/*
 * ThreadFactory that gives every thread it creates the same fixed name; threads are returned
 * unstarted, with default settings.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory
        implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String string) {
        this.threadName = string;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, this.threadName);
    }
}
