/*
 * Turns a Source into a completion-only stream: the bridge subscribes to the source, ignores each
 * item, and passes only completion or error to the downstream sink.
 */
package unnamed;

public final class FlowableBridge<T> extends CompletionSource
{
    public final Source<T> source;

    public FlowableBridge(Source<T> source)
    {
        this.source = source;
    }

    public final void subscribeActual(DemandSink downstream)
    {
        SubscriberBridge<T> subscriber = new SubscriberBridge<>(downstream);
        this.source.subscribe(subscriber);
    }

    public static final class SubscriberBridge<T> implements DownstreamObserver<T>, ReadyResource
    {
        public final DemandSink downstream;
        public SubscriberCallbacks subscription;

        public SubscriberBridge(DemandSink downstream)
        {
            this.downstream = downstream;
        }

        public final void onSubscribe(SubscriberCallbacks s)
        {
            // A second subscription is turned away here, before any field changes or the
            // downstream sink is told.
            if (!SubscriptionHelper.setOnce(subscription, s)) {
                return;
            }
            subscription = s;
            downstream.onSubscribe(this);
            // Long.MAX_VALUE asks the source for an unbounded number of items, since each one is
            // dropped anyway.
            s.request(9223372036854775807L);
        }

        public final void onNext(T item) {}

        /**
         * Cancels upstream and marks the slot CANCELLED, which is the state isReady then reports
         * as true.
         */
        public final void release()
        {
            subscription.cancel();
            subscription = SubscriptionHelper.CANCELLED;
        }

        public final boolean isReady()
        {
            return subscription == SubscriptionHelper.CANCELLED;
        }

        public final void onComplete()
        {
            downstream.onComplete();
        }

        public final void onError(Throwable e)
        {
            downstream.onError(e);
        }
    }
}
