package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands one value to a subscriber: on its first request the value is emitted and the stream
 * completes, unless the subscriber has cancelled by then. Later requests do nothing.
 */
public final class SingleValueSubscription<T> extends AtomicInteger implements SubscriberCallbacks {
    /** No request yet. */
    public static final int NO_REQUEST = 0;
    /** The value was requested (and emitted). */
    public static final int REQUESTED = 1;
    /** The subscriber cancelled. */
    public static final int CANCELLED = 2;

    public final T value;
    public final DownstreamObserver<? super T> subscriber;

    public SingleValueSubscription(T value, DownstreamObserver<? super T> subscriber) {
        this.value = value;
        this.subscriber = subscriber;
    }

    @Override
    public void request(long n) {
        if (n <= 0) {
            RxJavaPlugins.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return;
        }
        if (compareAndSet(NO_REQUEST, REQUESTED)) {
            DownstreamObserver<? super T> s = subscriber;
            s.onNext(value);
            if (get() != CANCELLED) {
                s.onComplete();
            }
        }
    }

    @Override
    public void cancel() {
        lazySet(CANCELLED);
    }
}
