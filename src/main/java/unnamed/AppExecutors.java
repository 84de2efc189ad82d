/*
 * Holds the app's shared executors and a main-thread Handler. post and postDelayed queue work on
 * the main looper, execute runs work on the fixed worker pool, and serialExecutor runs its tasks
 * one at a time in submit order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public final ExecutorService workerExecutor;
    public final ExecutorService serialExecutor;

    public AppExecutors() {
        Runtime runtime = Runtime.getRuntime();
        int availableProcessors = runtime.availableProcessors();
        // One core or fewer gives 10 threads; otherwise there is one thread per core, so 8 cores
        // give 8.
        this.workerExecutor = Executors.newFixedThreadPool(availableProcessors <= 1 ? 10 : availableProcessors);
        this.serialExecutor = Executors.newSingleThreadExecutor();
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public final void execute(Runnable runnable) {
        this.workerExecutor.execute(runnable);
    }
}
