package unnamed;

/**
 * Receives the stages and outcome of one asynchronous load.
 */
public interface AdLoadListener<T>
{
    void onDataReady(ReadyResource p0);
    
    void onLoaded(T p0);
    
    void onError(Throwable p0);
    
    void onCancelled();
}
