/*
 * Stream that forwards every get to the source it was built with, so nothing is cached between
 * calls.
 */
package unnamed;

public final class LazyProvider<T> extends AbstractStream<T> {

    public final StreamSource<T> source;

    public LazyProvider(ConnectionStream provider) {
        super();
        source = provider;
    }

    /** What the source gives now. */
    @Override
    public T get() {
        return source.get();
    }
}
