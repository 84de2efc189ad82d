package unnamed;

import com.opera.android.utilities.Scheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A runner that runs posted tasks in order, now or after a delay (the task runners TaskRunnerFactory
 * hands out; unnamed.TaskRunner is the HTTP library's queue coordinator, another class).
 */
public interface TaskRunner5 {
    void postTask(Runnable task);

    void postDelayedTask(Runnable task, long delayMs);

    /**
     * A one-step chain that runs the task on this runner when the chain is started or scheduled
     * (VerificationRetryingCallback schedules its retry so, after a delay).
     */
    default ChainedTask.ChainBuilder<Void, Void> newChain(final Runnable task) {
        final TaskRunner5 runner = this;
        Scheduler scheduler = new Scheduler() {
            @Override
            public Handle schedule(final Runnable step, long delay, TimeUnit unit) {
                final AtomicBoolean cancelled = new AtomicBoolean();
                final AtomicBoolean started = new AtomicBoolean();
                runner.postDelayedTask(() -> {
                    // A cancelled step is dropped when its turn comes.
                    if (!cancelled.get() && started.compareAndSet(false, true)) {
                        step.run();
                    }
                }, unit.toMillis(delay));
                return new Handle() {
                    @Override
                    public boolean cancel(boolean mayInterruptIfRunning) {
                        return !started.get() && cancelled.compareAndSet(false, true);
                    }

                    @Override
                    public boolean isCancelled() {
                        return cancelled.get();
                    }
                };
            }

            @Override
            public void execute(Runnable step) {
                runner.postTask(step);
            }
        };
        return new ChainedTask.ChainBuilder<Void, Void>(input -> {
            task.run();
            return null;
        }, scheduler);
    }
}
