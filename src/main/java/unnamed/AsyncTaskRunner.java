package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the app's AsyncTasks on its own pool of background threads, so they need not wait for one
 * another as on the platform's serial executor.
 */
public final class AsyncTaskRunner {
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "AsyncTask #" + count.incrementAndGet());
            thread.setPriority(Thread.NORM_PRIORITY - 1);
            return thread;
        }
    };

    public static final Executor executor = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(128), threadFactory);
    public static final Executor EXECUTOR = executor;

    private AsyncTaskRunner() {
    }

    /** Starts the task on the pool; false when the pool refused it. */
    @SafeVarargs
    public static <P> boolean execute(AsyncTask<P, ?, ?> task, P... params) {
        try {
            task.executeOnExecutor(executor, params);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    @SafeVarargs
    public static <P> boolean run(AsyncTask<P, ?, ?> task, P... params) {
        return execute(task, params);
    }

    @SafeVarargs
    public static <P> boolean tryExecute(AsyncTask<P, ?, ?> task, P... params) {
        return execute(task, params);
    }
}
