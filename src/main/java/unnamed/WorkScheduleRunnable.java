package unnamed;

/**
 * Enqueues one work item on the scheduler's queue each time it runs.
 */
public final class WorkScheduleRunnable implements Runnable {
    public final Scheduler mProcessor;
    public final ConnectivityEvent mWorkSpec;

    public WorkScheduleRunnable(Scheduler processor, ConnectivityEvent workSpec) {
        mProcessor = processor;
        mWorkSpec = workSpec;
    }

    @Override
    public void run() {
        Logger logger = Logger.get();
        int tag = Scheduler.TAG;
        // The formatted message is not passed on to the logger.
        String.format("Scheduling work %s", mWorkSpec.id);
        logger.debug();
        // Running this twice enqueues the same item twice.
        mProcessor.queue.enqueue(mWorkSpec);
    }
}
