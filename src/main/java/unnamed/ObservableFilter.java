package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Passes on the upstream items the predicate accepts (ConnectionStream.filter). A predicate that
 * throws releases the upstream and ends the stream with its error.
 */
public final class ObservableFilter<T> extends ConnectionStream<T> {
    public final ObservableSource<T> source;
    public final ThrowingPredicate<? super T> predicate;

    public ObservableFilter(ObservableSource<T> source, ThrowingPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(AdLoadListener<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> implements AdLoadListener<T>, ReadyResource {
        public final AdLoadListener<? super T> downstream;
        public final ThrowingPredicate<? super T> predicate;
        public ReadyResource upstream;
        public boolean done;

        public FilterObserver(AdLoadListener<? super T> downstream, ThrowingPredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void onDataReady(ReadyResource resource) {
            if (DisposableHelper.validate(this.upstream, resource)) {
                this.upstream = resource;
                downstream.onDataReady(this);
            }
        }

        @Override
        public final void onLoaded(T item) {
            if (done) {
                return;
            }
            boolean accepted;
            try {
                accepted = predicate.test(item);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.release();
                onError(ex);
                return;
            }
            if (accepted) {
                downstream.onLoaded(item);
            }
        }

        @Override
        public final void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public final void onCancelled() {
            if (done) {
                return;
            }
            done = true;
            downstream.onCancelled();
        }

        @Override
        public final boolean isReady() {
            return upstream.isReady();
        }

        @Override
        public final void release() {
            upstream.release();
        }
    }
}
