package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler3 {

    /**
     * The tolerance for a clock drift in nanoseconds where the periodic scheduler will rebase.
     * <p>
     * The associated system parameter, {@code rx2.scheduler.drift-tolerance}, expects its value in minutes.
     */
    public static final long DRIFT_TOLERANCE_NANOS;
    static {
        // Read once at class load, in minutes with a default of 15, so 15 minutes gives
        // 900,000,000,000 ns.
        long toleranceMinutes = Long.getLong("rx2.scheduler.drift-tolerance", 15);
        DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(toleranceMinutes);
    }

    public abstract Worker createWorker();

    public Disposable scheduleNow(Runnable run) {
        return scheduleDelayed(run, 0, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        // Each one-shot call gets its own worker, which ScheduledRunnable releases when the run
        // finishes.
        final Worker w = createWorker();

        RxPlugins.onSchedule(run);

        ScheduledRunnable sr = new ScheduledRunnable(run, w);

        w.schedule(sr, delay, unit);

        return sr;
    }

    /**
     * Schedules a cancelable action to be executed periodically. This default implementation schedules
     * recursively and waits for actual completion of the task before scheduling the next one.
     */
    public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {

        final Worker w = createWorker();

        CancellableRunnable periodicRunnable = new CancellableRunnable(run, w);

        Disposable d = w.schedulePeriodically(periodicRunnable, initialDelay, period, unit);
        // If the worker hands back EmptyQueue.INSTANCE, that value is returned instead of the
        // wrapper.
        if ((ReadyResource) d == EmptyQueue.INSTANCE) {
            return d;
        }

        return periodicRunnable;
    }

    /**
     * Runs the task once and then disposes its worker.
     */
    public static final class ScheduledRunnable implements Disposable, Runnable {
        public final Runnable decoratedRun;
        public final Worker worker;
        public Thread runnerThread;

        public ScheduledRunnable(Runnable decoratedRun, Worker worker) {
            this.decoratedRun = decoratedRun;
            this.worker = worker;
        }

        @Override
        public void run() {
            // Recording the running thread lets release tell a call from inside the task apart
            // from one made on another thread.
            runnerThread = Thread.currentThread();
            try {
                decoratedRun.run();
            } finally {
                // release runs before runnerThread is cleared, so it still sees the running thread
                // as the caller.
                release();
                runnerThread = null;
            }
        }

        @Override
        public void release() {
            // When released from inside its own run on an ExecutorScheduler, the executor is shut
            // down instead, and the disposed flag makes this happen at most once.
            if (runnerThread == Thread.currentThread() && worker instanceof ExecutorScheduler) {
                ExecutorScheduler executorWorker = (ExecutorScheduler) worker;
                if (!executorWorker.disposed) {
                    executorWorker.disposed = true;
                    executorWorker.executor.shutdown();
                }
            } else {
                worker.release();
            }
        }

        @Override
        public boolean isReady() {
            return worker.isReady();
        }
    }

    /**
     * Runnable wrapper whose periodic execution can be cancelled.
     */
    public static final class CancellableRunnable implements Disposable, Runnable {
        public final Runnable decoratedRun;
        public final Worker worker;
        public volatile boolean disposed;

        public CancellableRunnable(Runnable decoratedRun, Worker worker) {
            this.decoratedRun = decoratedRun;
            this.worker = worker;
        }

        @Override
        public void run() {
            // A disposed task returns without running, since releasing the worker may not cancel a
            // run already queued.
            if (disposed) {
                return;
            }
            try {
                decoratedRun.run();
            } catch (Throwable ex) {
                // A failure is reported and the worker released before the error is rethrown.
                Exceptions.throwIfFatal(ex);
                worker.release();

                throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(ex);
            }
        }

        @Override
        public void release() {
            disposed = true;
            worker.release();
        }

        @Override
        public boolean isReady() {
            return disposed;
        }
    }

    /**
     * The worker's {@link Disposable#release()} may not actually cancel a task, so the
     * periodic scheduler should check for disposable state before calling an action.
     */
    public static abstract class Worker implements Disposable {

        /**
         * Returns the current time in the given unit.
         */
        public static long now(TimeUnit unit) {
            // Wall-clock time, so it can jump; PeriodicTask rebases when a jump exceeds the drift
            // tolerance.
            long time = System.currentTimeMillis();
            return unit.convert(time, TimeUnit.MILLISECONDS);
        }

        /**
         * Schedules a Runnable for execution without any time delay.
         */
        public void scheduleNow(Runnable exec) {
            schedule(exec, 0, TimeUnit.NANOSECONDS);
        }

        /**
         * Schedules a Runnable for execution at some point in the future specified by a time delay
         * and a particular time unit.
         */
        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

        public final Disposable schedulePeriodically(
                Runnable runnable, final long initialDelay, final long period, final TimeUnit unit) {

            // sd wraps first; each rescheduled run is later put into sd, so sd always holds the
            // pending run's handle.
            final SequentialDisposable first = new SequentialDisposable();

            final SequentialDisposable sd = new SequentialDisposable(first);

            final long periodInNanoseconds = unit.toNanos(period);

            final long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // Both times come from one clock read; for example, now at 1,000 ns with a 500 ns
            // delay gives a first start of 1,500 ns.
            final long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, runnable,
                    firstNowNanoseconds, sd, periodInNanoseconds);

            Disposable d = schedule(periodicTask, initialDelay, unit);
            if ((ReadyResource) d == EmptyQueue.INSTANCE) {
                return d;
            }

            DisposableHelper.replace(first, d);

            return sd;
        }

        /**
         * Reschedules itself after each run, aiming at startTime + count * period so that late
         * runs do not push later ticks back.
         */
        public final class PeriodicTask implements Runnable {
            public final Runnable runnable;
            public final SequentialDisposable resource;
            public final long period;

            public long lastRun;
            public long startTime;
            public long count;

            public PeriodicTask(long firstStartInNanoseconds, Runnable decoratedRun,
                         long firstNowNanoseconds, SequentialDisposable sd, long periodInNanoseconds) {
                runnable = decoratedRun;
                resource = sd;
                period = periodInNanoseconds;

                lastRun = firstNowNanoseconds;
                startTime = firstStartInNanoseconds;
            }

            @Override
            public void run() {
                runnable.run();

                // No further run is scheduled once resource.isReady() is true.
                if (!resource.isReady()) {
                    TimeUnit unit = TimeUnit.NANOSECONDS;
                    long nextTick;

                    long nowNanoseconds = now(unit);

                    // If the clock moved in a direction quite a bit, rebase the repetition period
                    if (DRIFT_TOLERANCE_NANOS + nowNanoseconds < lastRun
                            || nowNanoseconds >= lastRun + period + DRIFT_TOLERANCE_NANOS) {
                        nextTick = nowNanoseconds + period; // Next tick is one period from now
                        startTime = nextTick - period * (++count); // Realign start so count stays in sync
                    } else {
                        // Keeps ticks on a fixed grid: with start 1,000 and period 100, the third
                        // run aims at 1,300 however late earlier runs ended.
                        nextTick = startTime + (++count) * period;
                    }
                    lastRun = nowNanoseconds;

                    // Relative to now; if the grid tick has already passed within the tolerance,
                    // the delay is negative.
                    long delay = nextTick - nowNanoseconds;

                    Disposable d = schedule(this, delay, unit);

                    DisposableHelper.replace(resource, d);
                }
            }
        }
    }
}
