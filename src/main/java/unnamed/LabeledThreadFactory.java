package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named after what they work for: label-1, label-2, ... */
public final class LabeledThreadFactory implements ThreadFactory {
    public final String label;
    private final AtomicInteger count = new AtomicInteger();

    public LabeledThreadFactory(String label) {
        this.label = label;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, label + "-" + count.incrementAndGet());
    }
}
