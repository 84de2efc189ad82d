package unnamed;

/**
 * A handle on a T whose users take lock while they work with it; releasing the handle takes the
 * same lock, so it waits for the work in progress (LockedDisposer).
 */
public abstract class SynchronizedHandle<T> {
    public final Object lock = new Object();
}
