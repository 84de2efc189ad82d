package unnamed;

/**
 * A push source of items (the observable side of the reactive streams here): subscribe hands it an
 * observer, which hears onDataReady first, then the items, then an error or the end (onCancelled).
 * ConnectionStream is the base of the sources built in code.
 */
public interface ObservableSource<T> {
    void subscribe(AdLoadListener<? super T> observer);
}
