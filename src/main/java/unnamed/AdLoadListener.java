package unnamed;

/**
 * Receives the stages and outcome of one asynchronous load.
 */
public interface AdLoadListener<T>
{
    void onDataReady(ReadyResource p0);
    
    /** An item arrived. Implementers override this or onNext (the same call under its other name). */
    default void onLoaded(T p0) {
        onNext(p0);
    }
    
    void onError(Throwable p0);
    
    void onCancelled();

    /** An item arrived: the same as onLoaded (the name SerializedObserver and its callers use). */
    default void onNext(T item) {
        onLoaded(item);
    }
}
