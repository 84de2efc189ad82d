package unnamed;

/**
 * A source that only completes or fails (SubscribeBridge, TimeoutDebounceOperator): subscribing a
 * DemandSink (onAdResult) hands it to the subclass's subscribeActual.
 */
public abstract class CompletionSource implements AdLoadCallback {
    @Override
    public final void onAdResult(DemandSink observer) {
        subscribeActual(observer);
    }

    /** Starts the work for one subscriber. */
    public abstract void subscribeActual(DemandSink observer);
}
