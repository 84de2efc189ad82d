package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on the thread that schedules it (a trampoline): a task scheduled while another of the
 * same worker runs waits in the worker's queue and runs when that one returns, so tasks never nest.
 * A delay is waited out on the calling thread. ObserveOnOperator needs no thread hop for it.
 */
public final class InlineScheduler extends Scheduler3 {
    public static final InlineScheduler INSTANCE = new InlineScheduler();

    @Override
    public Worker createWorker() {
        return new InlineWorker();
    }

    public static final class InlineWorker extends Worker {
        public final ArrayDeque<Task> queue = new ArrayDeque<>();
        public boolean draining;
        public volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Task task = new Task(RxPlugins.onSchedule(run), now(TimeUnit.MILLISECONDS) + unit.toMillis(delay));
            if (disposed) {
                task.disposed = true;
                return task;
            }
            queue.add(task);
            if (draining) {
                // The running task's call returns first; the drain below picks this one up.
                return task;
            }
            draining = true;
            try {
                Task next;
                while (!disposed && (next = queue.poll()) != null) {
                    if (next.disposed) {
                        continue;
                    }
                    long wait = next.runAtMillis - now(TimeUnit.MILLISECONDS);
                    if (wait > 0) {
                        try {
                            Thread.sleep(wait);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            RxPlugins.onError(e);
                            return task;
                        }
                    }
                    if (!next.disposed) {
                        next.run.run();
                    }
                }
            } finally {
                draining = false;
            }
            return task;
        }

        @Override
        public void release() {
            disposed = true;
            queue.clear();
        }

        @Override
        public boolean isReady() {
            return disposed;
        }
    }

    /** A task of an inline worker: disposing it before it runs keeps it from running. */
    public static final class Task implements Disposable {
        public final Runnable run;
        public final long runAtMillis;
        public volatile boolean disposed;

        public Task(Runnable run, long runAtMillis) {
            this.run = run;
            this.runAtMillis = runAtMillis;
        }

        @Override
        public void release() {
            disposed = true;
        }

        @Override
        public boolean isReady() {
            return disposed;
        }
    }
}
