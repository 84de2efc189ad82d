package unnamed;

/**
 * Runs AppStartupTracker's start-up job: its work (TaskRunner.Job.run) on the dispatcher's worker
 * thread, then its result (Job.onResult) on the main thread.
 */
public final class LocationHelper {
    public final Dispatcher2 dispatcher;

    public LocationHelper(Dispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void requestLocation(TaskRunner.Job job) {
        ChainedTask.ChainBuilder<Object, Object> work = dispatcher.submit(job::run);
        work.chainTo(dispatcher.submitBackground(result -> {
            job.onResult(result);
            return null;
        }));
        work.buildAndRun(null);
    }
}
