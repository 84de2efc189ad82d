package unnamed;

/**
 * Loads the user's profile state in steps (ResultHandler kind 3): after an answer reaches the
 * caller, the follow-up step is scheduled on the loader's worker.
 */
public final class ProfileLoader {
    public final TaskQueue scheduler;

    public ProfileLoader(Dispatcher2 dispatcher) {
        this.scheduler = new TaskQueue(dispatcher);
    }

    /** Makes a task of a step, run on the dispatcher's worker once started. */
    public static final class TaskQueue {
        public final Dispatcher2 dispatcher;

        public TaskQueue(Dispatcher2 dispatcher) {
            this.dispatcher = dispatcher;
        }

        public ChainedTask<Void, Void> schedule(Runnable step) {
            ChainedTask.ChainBuilder<Void, Void> builder = dispatcher.submit(v -> {
                step.run();
                return null;
            });
            return builder.build();
        }
    }
}
