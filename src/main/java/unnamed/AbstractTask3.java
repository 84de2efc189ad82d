package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A runnable scheduled directly on an executor (TrackedFutureTask): it holds the runnable, the
 * thread running it, and its future; FINISHED and DISPOSED mark a task that ran or was disposed.
 * C3: the first-commit AbstractTask is a comparable unit of work, another thing.
 */
public abstract class AbstractTask3 extends AtomicReference<Future<?>> {
    public static final FutureTask<Void> FINISHED = new FutureTask<>(() -> { }, null);
    public static final FutureTask<Void> DISPOSED = new FutureTask<>(() -> { }, null);

    public final Runnable runnable;
    public Thread runner;

    public AbstractTask3(Runnable runnable) {
        this.runnable = runnable;
    }
}
