/*
 * Creates threads that all take the one given name and run at maximum priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadNameFactory implements ThreadFactory
{

    public final String threadName;

    public ThreadNameFactory(String name)
    {
        threadName = name;
    }

    @Override
    public final Thread newThread(Runnable r)
    {
        Thread t = new Thread(r, threadName);
        t.setPriority(Thread.MAX_PRIORITY);
        return t;
    }
}
