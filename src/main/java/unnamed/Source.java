package unnamed;

/**
 * A stream of items with demand: each subscriber is handed its hold on the stream, then the items
 * it requests, then an error or completion.
 */
public interface Source<T> {
    void subscribe(DownstreamObserver<? super T> subscriber);
}
