/*
 * Creates threads through the default executor thread factory and renames each one
 * PlayBillingLibrary-N, with N counting up from 1 for each factory instance.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        // getAndIncrement is atomic, so threads created at the same time still get distinct
        // numbers: the first is 1, the next 2.
        int andIncrement = this.threadCount.getAndIncrement();
        newThread.setName(new StringBuilder(30).append("PlayBillingLibrary-").append(andIncrement).toString());
        return newThread;
    }
}
