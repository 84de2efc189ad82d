package unnamed;

/**
 * Receives the outcome of an ad load through its observer.
 */
public interface AdLoadCallback {
    void onAdResult(DemandSink result);
}
