/*
 * Adapts an upstream subscription for a downstream observer that only receives termination.
 * onSubscribe accepts a subscription that passes DisposableHelper.validate and hands this proxy
 * downstream as its handle. Errors and completion pass straight through, and cancel releases the
 * stored subscription.
 */
package unnamed;

public final class SubscriberProxy<T> implements DemandSink, SubscriberCallbacks {
    public ReadyResource subscription;
    public final DownstreamObserver<? super T> downstream;

    public SubscriberProxy(DownstreamObserver<? super T> actual) {
        this.downstream = actual;
    }

    // Only completion and errors are forwarded, so requested demand is ignored.
    @Override
    public final void request(long n) {}

    @Override
    public final void onSubscribe(ReadyResource s) {
        if (DisposableHelper.validate(subscription, s)) {
            subscription = s;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void cancel() {
        // Requires onSubscribe to have stored a subscription first.
        subscription.release();
    }
}
