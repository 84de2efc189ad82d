package unnamed;

import androidx.work.impl.background.greedy.GreedyScheduler;
import androidx.work.impl.model.WorkSpec;

/**
 * Enqueues one work item on the scheduler's queue each time it runs.
 */
public final class WorkScheduleRunnable implements Runnable {
    public final GreedyScheduler mProcessor;
    public final WorkSpec mWorkSpec;

    public WorkScheduleRunnable(GreedyScheduler processor, WorkSpec workSpec) {
        mProcessor = processor;
        mWorkSpec = workSpec;
    }

    @Override
    public void run() {
        Logger logger = Logger.get();
        // DelayedWorkTracker.TAG is package-private; this is how it is made.
        String tag = androidx.work.Logger.tagWithPrefix("DelayedWorkTracker");
        // The formatted message is not passed on to the logger.
        String.format("Scheduling work %s", mWorkSpec.id);
        logger.debug();
        // Running this twice enqueues the same item twice.
        mProcessor.schedule(mWorkSpec);
    }
}
