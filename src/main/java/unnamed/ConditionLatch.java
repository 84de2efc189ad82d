package unnamed;

/** A latch threads wait on (under its own lock) until it is opened. */
public class ConditionLatch {
    public boolean open;

    /** Opens the latch and wakes the threads waiting on it. */
    public final synchronized void open() {
        open = true;
        notifyAll();
    }
}
