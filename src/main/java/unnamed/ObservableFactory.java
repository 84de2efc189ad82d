package unnamed;

/**
 * Observable.Source that holds the ListenerSource given to its constructor.
 */
public final class ObservableFactory implements Observable.Source<Observable<Object>> {
    public final ListenerSource source;

    public ObservableFactory(ListenerSource source) {
        this.source = source;
    }
}
