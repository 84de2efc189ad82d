package unnamed;

/**
 * A computation run once on a worker while other threads wait on lock for its result.
 */
public class BlockingCall<T> {
    public interface Computation<T> {
        T compute();
    }

    public final Object lock = new Object();
    public final Computation<T> task;
    /** Set under lock, then waiters are woken. */
    public T result;

    public BlockingCall(Computation<T> task) {
        this.task = task;
    }
}
