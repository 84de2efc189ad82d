package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Where background work's pieces run: mainExecutor posts to the main thread; backgroundExecutor
 * runs tasks one at a time, in order, on the executor it is given.
 */
public final class WorkTaskExecutor implements ServiceConfig {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };
    public final SerialExecutor backgroundExecutor;

    public WorkTaskExecutor(Executor backgroundExecutor) {
        this.backgroundExecutor = new SerialExecutor(backgroundExecutor);
    }

    public void postToMainThread(Runnable runnable) {
        mainExecutor.execute(runnable);
    }

    public void executeOnBackgroundThread(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

    /** Runs its tasks one after another on the given executor. */
    public static final class SerialExecutor implements Executor {
        public final Executor executor;
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable active;

        public SerialExecutor(Executor executor) {
            this.executor = executor;
        }

        @Override
        public synchronized void execute(final Runnable command) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }

        public synchronized boolean hasPendingTasks() {
            return !tasks.isEmpty();
        }
    }
}
