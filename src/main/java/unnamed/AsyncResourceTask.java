package unnamed;

import com.opera.android.utilities.MainThread;

import java.util.concurrent.Executor;

/**
 * Background work with a result for the main thread: {@link #createResource()} runs on the
 * executor, then {@link #onResourceLoaded} gets its result on the main thread. A task runs once.
 */
public abstract class AsyncResourceTask<Result> {
    /** The shared pool the tasks run on by default. */
    public static final Executor THREAD_POOL_EXECUTOR = AsyncTaskRunner.executor;
    public static final Executor executor = THREAD_POOL_EXECUTOR;

    private boolean started;

    public abstract Result createResource();

    public abstract void onResourceLoaded(Result result);

    public final AsyncResourceTask<Result> executeOnExecutor(Executor executor) {
        if (this.started) {
            throw new IllegalStateException("Cannot execute task: the task is already running or has run.");
        }
        this.started = true;
        executor.execute(() -> {
            final Result result = createResource();
            MainThread.post(() -> onResourceLoaded(result));
        });
        return this;
    }
}
