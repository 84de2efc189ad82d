package unnamed;

/**
 * The work of a single-value task made from a callback (SingleCreateWrapper): run once for each
 * subscriber, it reports through the emitter; what it throws reaches the subscriber as the error.
 */
public interface SingleTaskSource<T> {
    void subscribe(SingleTaskEmitter<T> emitter) throws Throwable;
}
