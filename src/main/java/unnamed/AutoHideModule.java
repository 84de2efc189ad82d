package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Hides a shown bar after a time; focus makes the time infinite (MultiTaskListener kind 2 resets
 * the running timer with the new duration).
 */
public abstract class AutoHideModule {

    /** Runs a step on the module's task executor. */
    public static final class Executor {
        public final TaskExecutor tasks;

        public Executor(TaskExecutor tasks) {
            this.tasks = tasks;
        }

        public final ChainedTask.ChainBuilder<Void, Void> submit(Runnable step) {
            return this.tasks.post(step);
        }
    }

    /** The hide timer: started at startTime, fires onTimeout after duration ms of uptime. */
    public static class Timer extends AutoHideModule {
        public final Executor executor;
        public final Runnable hideAction;
        public long duration;
        public long startTime;
        public ChainedTask<Void, Void> pendingTask;

        public Timer(TaskExecutor tasks, long duration, Runnable hideAction) {
            this.executor = new Executor(tasks);
            this.duration = duration;
            this.hideAction = hideAction;
        }

        /** Starts (or restarts) the timer from now. */
        public void start() {
            cancel();
            this.startTime = SystemClock.uptimeMillis();
            ChainedTask.ChainBuilder<Void, Void> next = this.executor.submit(new TaskRunner2(this, 10));
            this.pendingTask = Iterators.toTask(next, next);
            this.pendingTask.schedule(null, this.duration, TimeUnit.MILLISECONDS, null);
        }

        public void cancel() {
            if (this.pendingTask != null) {
                this.pendingTask.cancel(false);
                this.pendingTask = null;
            }
        }

        /** The time is up: the timer stops and the bar hides. */
        public void onTimeout() {
            cancel();
            this.hideAction.run();
        }
    }
}
