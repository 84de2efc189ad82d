/*
 * Keeps at most one round of the base runner in flight by counting pending tasks: only the call
 * that raises the count from 0 starts work, and runPending starts the next round while the count
 * stays above 0. After initNativeRunner, later rounds use the native runner instead of schedule.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequencedTaskRunner extends BaseTaskRunner implements SequencedRunner {
    public final AtomicInteger pendingTasks = new AtomicInteger();
    public volatile boolean nativeReady;

    public SequencedTaskRunner(ParseOptions parseOptions) {
        super(parseOptions, "SequencedTaskRunnerImpl", 1);
    }

    @Override
    public final void initNativeRunner() {
        this.nativeReady = true;
        if (this.pendingTasks.getAndIncrement() == 0) {
            super.initNativeRunner();
        }
    }

    @Override
    public final void runPending() {
        super.runPending();
        // e.g. three schedule calls give count 3 and one super.schedule; each runPending lowers it
        // by one and rearms until it reaches 0.
        if (this.pendingTasks.decrementAndGet() > 0) {
            if (!this.nativeReady) {
                super.schedule();
            } else {
                super.initNativeRunner();
            }
        }
    }

    @Override
    public final void schedule() {
        if (this.pendingTasks.getAndIncrement() == 0) {
            super.schedule();
        }
    }
}
