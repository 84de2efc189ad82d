package unnamed;

public abstract class DelayedDispatchTask implements Runnable {

    public long delayMillis;
    public Countable dispatcher;

    /**
     * Defaults to no delay and the plain context (mode 0, nothing to do after a task).
     */
    public DelayedDispatchTask() {
        this(0, new Counter());
    }

    public DelayedDispatchTask(long delayMillis, Countable dispatcher) {
        this.delayMillis = delayMillis;
        this.dispatcher = dispatcher;
    }
}
