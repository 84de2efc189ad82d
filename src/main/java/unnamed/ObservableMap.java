/*
 * Maps each upstream item through a function that may throw before it reaches the downstream
 * listener. subscribeActual subscribes a fresh MapObserver per subscriber to the source. onNext
 * maps pushed items. poll maps items pulled from the inherited queue. A null mapper result is
 * rejected in both paths.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ObservableMap<T, U> extends AbstractObservable<T, U> {

    public final ThrowingFunction<? super T, ? extends U> mapper;
    public ObservableMap(ObservableSource<T> source, ThrowingFunction<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(AdLoadListener<? super U> t) {
        source.subscribe(new MapObserver<T, U>(t, mapper));
    }

    public static final class MapObserver<T, U> extends FuseableSubscriber<T, U> {
        public final ThrowingFunction<? super T, ? extends U> mapper;

        public MapObserver(AdLoadListener<? super U> actual,
                           ThrowingFunction<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            // Items that arrive once done is set are dropped without calling the mapper.
            if (done) {
                return;
            }

            U v;

            try {
                v = mapper.apply(t);
                Preconditions.checkNotNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // Fatal errors are rethrown by Exceptions.throwIfFatal instead of being turned
                // into onError. Upstream is disposed before onError so no further items get mapped
                // after the failure.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }
            // Only a non-null mapped value reaches the downstream listener.
            downstream.onLoaded(v);
        }

        public int requestFusion2() {
            return requestFusion();
        }

        @Override
        public U poll() throws Exception {
            T t = queue.poll();
            U v;
            // A null from the queue means nothing is ready and is returned as null unmapped.
            // Unlike onNext, a mapper failure here propagates to the caller of poll.
            if (t != null) {
                v = mapper.apply(t);
                Preconditions.checkNotNull(v, "The mapper function returned a null value.");
            } else {
                v = null;
            }
            return v;
        }
    }
}
