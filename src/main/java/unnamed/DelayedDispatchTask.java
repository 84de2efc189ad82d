package unnamed;

public abstract class DelayedDispatchTask implements Runnable {

    public long delayMillis;
    public Countable dispatcher;

    /**
     * Defaults to no delay and TaskDefaults.DEFAULT_CONTEXT.
     */
    public DelayedDispatchTask() {
        this(0, TaskDefaults.DEFAULT_CONTEXT);
    }

    public DelayedDispatchTask(long delayMillis, Countable dispatcher) {
        this.delayMillis = delayMillis;
        this.dispatcher = dispatcher;
    }
}
