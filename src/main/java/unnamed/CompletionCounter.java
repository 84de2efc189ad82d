package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Run once by each of count parallel tasks as it finishes; the last run starts onAllDone.
 */
public final class CompletionCounter implements Runnable {
    public final AtomicInteger remaining;
    public final Runnable onAllDone;

    public CompletionCounter(int count, Runnable onAllDone) {
        this.remaining = new AtomicInteger(count);
        this.onAllDone = onAllDone;
    }

    @Override
    public final void run() {
        if (remaining.decrementAndGet() == 0) {
            onAllDone.run();
        }
    }
}
