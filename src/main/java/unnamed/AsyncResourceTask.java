package unnamed;

import com.opera.android.utilities.MainThread;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Background work with a result for the main thread: {@link #createResource()} runs on the
 * executor, then {@link #onResourceLoaded} gets its result on the main thread. A task runs once.
 */
public abstract class AsyncResourceTask<Result> {
    /** The shared pool the tasks run on by default. */
    public static final Executor THREAD_POOL_EXECUTOR = AsyncTaskRunner.executor;
    public static final Executor executor = THREAD_POOL_EXECUTOR;

    private boolean started;

    /** The work: createResource on the executor, then its result to onResourceLoaded on the main thread. */
    private final FutureTask<Result> future = new FutureTask<Result>(this::createResource) {
        @Override
        protected void done() {
            if (isCancelled()) {
                return;
            }
            final Result result;
            try {
                result = get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            } catch (ExecutionException e) {
                throw new RuntimeException(e.getCause());
            }
            MainThread.post(() -> onResourceLoaded(result));
        }
    };

    public abstract Result createResource();

    public abstract void onResourceLoaded(Result result);

    public final AsyncResourceTask<Result> executeOnExecutor(Executor executor) {
        if (this.started) {
            throw new IllegalStateException("Cannot execute task: the task is already running or has run.");
        }
        this.started = true;
        executor.execute(future);
        return this;
    }

    /**
     * Cancels the task unless it has already finished; a cancelled task delivers nothing. Answers
     * whether it was cancelled.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    /** Waits for the task's result. */
    public final Result get() throws InterruptedException, ExecutionException {
        return future.get();
    }
}
