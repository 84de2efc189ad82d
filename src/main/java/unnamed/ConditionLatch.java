package unnamed;

/** A latch threads wait on (under its own lock) until it is opened. */
public class ConditionLatch {
    public boolean open;

    public ConditionLatch() {
    }

    /** A latch that starts closed or open as given (TaggedState hands its isClosed here). */
    public ConditionLatch(boolean closed) {
        this.open = !closed;
    }

    /** Opens the latch and wakes the threads waiting on it. */
    public final synchronized void open() {
        open = true;
        notifyAll();
    }
}
