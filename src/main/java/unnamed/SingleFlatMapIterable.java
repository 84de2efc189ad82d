/*
 * Turns the single value from an upstream source into a stream of items. The mapper converts the
 * value into an Iterable, and its items go to the downstream one by one through onLoaded.
 * onCancelled follows when the items run out, and it is also the only signal an empty Iterable
 * produces. Errors from the mapper, the iterator or the upstream go to onError. In fused mode the
 * iterator is stored instead, announced with a single onLoaded(null), and the downstream pulls
 * items through poll.
 */
package unnamed;

import java.util.Iterator;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Maps the onSuccess value of the upstream Single into an Iterable and emits its items.
 *
 * @param <T> the upstream value type
 * @param <R> the type of items emitted by the resulting Iterable
 */
public final class SingleFlatMapIterable<T, R> extends ConnectionStream<R> {

    public final Subscribable<T> source;

    public final ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper;

    public SingleFlatMapIterable(Subscribable<T> source,
                          ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(AdLoadListener<? super R> downstream) {
        FlatMapIterableObserver<T, R> parent = new FlatMapIterableObserver<T, R>(downstream, mapper);
        source.subscribe(parent);
    }

    public static final class FlatMapIterableObserver<T, R>
            extends BaseQueueObserver<R>
            implements Observer<T> {

        public final AdLoadListener<? super R> downstream;

        public final ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper;

        public ReadyResource upstream;

        public volatile Iterator<? extends R> iterator;

        /**
         * Set by dispose() and checked both before and after each onLoaded, so the emit loop stops
         * soon after the downstream disposes.
         */
        public volatile boolean cancelled;

        public boolean fusionRequested;

        public FlatMapIterableObserver(AdLoadListener<? super R> downstream,
                                ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public final void onSubscribe(ReadyResource d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onDataReady(this);
            }
        }

        @Override
        public final void onSuccess(T value) {
            Iterator<? extends R> iterator;
            boolean has;
            AdLoadListener<? super R> downstream = this.downstream;

            try {
                // Failures from the mapper or the first hasNext go to onError, while fatal
                // throwables are rethrown by throwIfFatal.
                iterator = mapper.apply(value).iterator();

                has = iterator.hasNext();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            if (!has) {
                downstream.onCancelled();
                return;
            }

            // The iterator is stored before the onLoaded(null) signal so that the downstream's
            // poll() can find it; onCancelled follows at once, and the remaining items are reached
            // only by polling.
            if (fusionRequested) {
                this.iterator = iterator;
                downstream.onLoaded(null);
                downstream.onCancelled();
                return;
            }

            // Normal mode emits one item and then asks hasNext, ending with onCancelled when none
            // remain; for [a, b] the calls are onLoaded(a), onLoaded(b), onCancelled().
            for (; ; ) {
                if (cancelled) {
                    return;
                }

                R v;

                try {
                    v = iterator.next();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                downstream.onLoaded(v);

                // Checked again after delivery, since the downstream may have disposed during
                // onLoaded.
                if (cancelled) {
                    return;
                }

                try {
                    has = iterator.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                if (!has) {
                    downstream.onCancelled();
                    break;
                }
            }
        }

        @Override
        public final void onError(Throwable t) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public final R poll() throws Exception {
            Iterator<? extends R> it = iterator;
            if (it != null) {
                // The iterator is cleared after the last item, so isEmpty turns true and the next
                // poll returns null; a null item is rejected by checkNotNull.
                R v = it.next();
                Preconditions.checkNotNull(v, "The iterator returned a null value");
                if (!it.hasNext()) {
                    iterator = null;
                }
                return v;
            }
            return null;
        }

        @Override
        public final boolean isEmpty() {
            return iterator == null;
        }

        @Override
        public final void clear() {
            iterator = null;
        }

        @Override
        public final int requestFusion() {
            fusionRequested = true;
            // Every request is accepted and answered with 2, and any value that arrives afterwards
            // takes the fused path in onSuccess.
            return 2;
        }

        @Override
        public final void dispose() {
            // cancelled is set before the upstream is disposed, so an onSuccess loop still running
            // stops at its next check.
            cancelled = true;
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed() {
            return cancelled;
        }
    }
}
