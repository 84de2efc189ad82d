package unnamed;

/**
 * An operator stage of an observable chain: it holds the upstream source it subscribes to when a
 * downstream observer subscribes (ObservableMap, ObserveOnOperator, ObservableFlatMapIterable).
 */
public abstract class AbstractObservable<T, U> extends ConnectionStream<U> {
    public final ObservableSource<T> source;

    public AbstractObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
