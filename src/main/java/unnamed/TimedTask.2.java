package unnamed;

public abstract class TimedTask implements Runnable {

    public long delayMillis;
    public Countable dispatcher;

    /**
     * Defaults to no delay and TaskDefaults.DEFAULT_CONTEXT.
     */
    public TimedTask() {
        this(0, TaskDefaults.DEFAULT_CONTEXT);
    }

    public TimedTask(long delayMillis, Countable dispatcher) {
        this.delayMillis = delayMillis;
        this.dispatcher = dispatcher;
    }
}
