package unnamed;

/**
 * Produces a value on demand, without checked exceptions.
 */
public interface ValueCallable<T> {
    T call();
}
