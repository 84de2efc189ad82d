package unnamed;

import com.opera.android.utilities.Scheduler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task whose optional next task takes its output type. Cancelling this task also cancels the
 * rest of the chain.
 */
public final class ChainedTask<TaskInput, TaskOutput> implements Scheduler.Handle, Cancellable {
    public final AtomicReference<Scheduler.Handle> pending = new AtomicReference<>();
    public final Mapper<TaskInput, TaskOutput> taskFunction;
    public final Scheduler scheduler;
    public final ChainedTask<TaskOutput, ?> next;

    public static final class ChainBuilder<I, O> {
        public final Mapper<I, O> function;
        public ChainedTask<O, ?> next;
        public final Scheduler scheduler;

        public ChainBuilder(Mapper<I, O> consumer2, Scheduler taskScheduler) {
            this.function = consumer2;
            this.scheduler = taskScheduler;
        }

        public final ChainedTask<I, O> build() {
            return new ChainedTask<>(this);
        }

        public final ChainedTask<I, O> buildAndRun(I i) {
            ChainedTask<I, O> chainedTask = new ChainedTask<>(this);
            chainedTask.execute(null, i);
            return chainedTask;
        }

        public final void chainTo(ChainBuilder chainBuilder) {
            Objects.requireNonNull(chainBuilder);
            setNext(new ChainedTask<>(chainBuilder));
        }

        public final void setNext(ChainedTask chainedTask) {
            // next can be set only once. A second call throws IllegalStateException.
            if (this.next == null) {
                this.next = chainedTask;
                return;
            }
            throw new IllegalStateException();
        }

        /** Builds the chain and runs it with this input (as buildAndRun). */
        public final ChainedTask<I, O> execute(I input) {
            return buildAndRun(input);
        }

        /** Starts the chain with this input (Dispatcher2.observe's step: FlexibleUpdateManager). */
        public final ChainedTask<I, O> attach(I input) {
            return buildAndRun(input);
        }

        /** Starts the chain with this input (as buildAndRun; AdxAdsProvider.SdkInitializer's setup step). */
        public final ChainedTask<I, O> addCallback(I input) {
            return buildAndRun(input);
        }
    }

    public ChainedTask() {
        // Always throws. Instances come only from a ChainBuilder.
        throw null;
    }

    public ChainedTask(ChainBuilder<TaskInput, TaskOutput> builder) {
        this.taskFunction = builder.function;
        this.scheduler = builder.scheduler;
        // next is captured at build time. Setting it on the builder later does not affect tasks
        // already built.
        this.next = builder.next;
    }

    @Override // com.opera.android.utilities.Scheduler.Handle
    public final boolean cancel(boolean isInterruptible) {
        Scheduler.Handle handle = this.pending.get();
        // Before the first schedule this returns false, and next is not cancelled either.
        if (handle == null) {
            return false;
        }
        // The result reflects only this task; next's result is ignored.
        boolean cancel = handle.cancel(isInterruptible);
        ChainedTask<TaskOutput, ?> chainedTask = this.next;
        if (chainedTask != null) {
            chainedTask.cancel(isInterruptible);
        }
        return cancel;
    }

    public final void execute(Runnable runnable, Object input) {
        schedule((TaskInput) input, 0L, TimeUnit.MILLISECONDS, runnable);
    }

    /** Runs the chain now with the given input, with nothing to run at its end. */
    public final void start(TaskInput input) {
        execute(null, input);
    }

    @Override // com.opera.android.utilities.Scheduler.Handle
    public final boolean isCancelled() {
        Scheduler.Handle handle = this.pending.get();
        // False until something has been scheduled.
        return handle != null && handle.isCancelled();
    }

    /** Runs the chain after the delay with nothing to run at its end. */
    public final void schedule(TaskInput input, long delay, TimeUnit unit) {
        schedule(input, delay, unit, null);
    }

    public final void schedule(TaskInput input, long delay, TimeUnit unit, Runnable runnable) {
        AtomicReference<Scheduler.Handle> atomicReference = this.pending;
        Scheduler taskScheduler = this.scheduler;
        Runnable step = () -> runStep(input, runnable);
        // Replaces the stored handle. The previous handle is dropped without being cancelled.
        Scheduler.Handle andSet = atomicReference.getAndSet(taskScheduler.schedule(step, delay, unit));
    }

    /** Runs this task's function and hands its result to the next task with zero delay, along with the runnable. */
    private void runStep(TaskInput input, Runnable runnable) {
        TaskOutput output = this.taskFunction.compute(input);
        ChainedTask<TaskOutput, ?> nextTask = this.next;
        if (nextTask != null && !nextTask.isCancelled() && !isCancelled()) {
            nextTask.schedule(output, 0L, TimeUnit.MILLISECONDS, runnable);
        } else if (runnable != null && !isCancelled()) {
            runnable.run();
        }
    }

    public final void scheduleDelayed(ChainedTask task, long delay, TimeUnit unit) {
        // The given task itself is passed as the input, through an unchecked cast to TaskInput.
        schedule((TaskInput) task, delay, unit, null);
    }

    /** Calls the task off (Cancellable), without interrupting a run under way. */
    @Override
    public final void cancel() {
        cancel(false);
    }
}
