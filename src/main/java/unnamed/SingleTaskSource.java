package unnamed;

/**
 * The work behind a SingleCreateWrapper: run once per subscription, it hands its one value to the
 * emitter. A throwable it throws reaches the observer as its error.
 */
public interface SingleTaskSource<T> {
    void subscribe(SingleTaskEmitter<T> emitter) throws Throwable;
}
