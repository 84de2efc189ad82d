/*
 * Observable operator that maps each upstream value to an Iterable and sends every element of it
 * downstream in iteration order. The mapper is always RequestCounter.INSTANCE, whatever source is
 * given. FlatMapIterableObserver sits between source and downstream. Errors from the mapper or the
 * iterator release the upstream and go out through onError. After release, error or cancel,
 * upstream is set to DISPOSED: later values are ignored and later errors go to
 * RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.Iterator;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ObservableFlatMapIterable<T, R> extends AbstractObservable<T, R> {
    public final ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper;

    public ObservableFlatMapIterable(ObservableSource source) {
        super(source);
        RequestCounter counter = RequestCounter.INSTANCE;
        // Fixed at construction; no constructor argument can change the mapper.
        this.mapper = counter;
    }

    @Override
    public final void subscribeActual(AdLoadListener<? super R> adLoadListener) {
        // Each subscription gets its own observer, so per-subscriber state is not shared.
        FlatMapIterableObserver<T, R> emitter = new FlatMapIterableObserver<T, R>(adLoadListener, this.mapper);
        source.subscribe(emitter);
    }

    public static final class FlatMapIterableObserver<T, R> implements AdLoadListener<T>, ReadyResource {
        public final AdLoadListener<? super R> downstream;
        public final ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper;
        /**
         * Holds the live upstream handle, or DISPOSED once the stream has ended or been released.
         */
        public ReadyResource upstream;

        public FlatMapIterableObserver(AdLoadListener<? super R> adLoadListener, ThrowingFunction<? super T, ? extends Iterable<? extends R>> function) {
            this.downstream = adLoadListener;
            this.mapper = function;
        }

        @Override
        public final void onDataReady(ReadyResource readyResource) {
            // The handle is stored and this observer passed downstream as the handle only when
            // validate accepts it.
            if (DisposableHelper.validate(this.upstream, readyResource)) {
                this.upstream = readyResource;
                this.downstream.onDataReady(this);
            }
        }

        @Override
        public final void onLoaded(T t) {
            ReadyResource save = this.upstream;
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            // A value arriving after termination or release is dropped without calling the mapper.
            if (save == disposableHelper) {
                return;
            }
            Iterator<? extends R> it;
            try {
                // A throwing mapper or iterator() call releases the upstream and sends the error
                // before any element is emitted.
                it = this.mapper.apply(t).iterator();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                this.upstream.release();
                onError(e);
                return;
            }
            while (true) {
                boolean hasNext;
                try {
                    hasNext = it.hasNext();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    this.upstream.release();
                    onError(e);
                    return;
                }
                if (!hasNext) {
                    return;
                }
                R item;
                try {
                    item = it.next();
                    // The null check sits inside the try, so whatever it throws for a null element
                    // takes the same release-and-onError path.
                    Preconditions.requireNonNull(item, "The iterator returned a null value");
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    this.upstream.release();
                    onError(e);
                    return;
                }
                // Values are passed downstream outside the guarded section.
                downstream.onLoaded(item);
            }
        }

        @Override
        public final void release() {
            // Releases the upstream first, then marks this observer DISPOSED so later onLoaded and
            // onCancelled calls are ignored.
            this.upstream.release();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isReady() {
            // Delegates to upstream, which may be DISPOSED after termination.
            return this.upstream.isReady();
        }

        @Override
        public final void onError(Throwable error) {
            ReadyResource current = this.upstream;
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            // Only the first error reaches downstream; any later one goes to
            // RxJavaPlugins.onError.
            if (current == disposableHelper) {
                RxJavaPlugins.onError(error);
            } else {
                this.upstream = disposableHelper;
                this.downstream.onError(error);
            }
        }

        @Override
        public final void onCancelled() {
            ReadyResource current = this.upstream;
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            // Forwards the end of the stream at most once, and not at all after an error.
            if (current != disposableHelper) {
                this.upstream = disposableHelper;
                this.downstream.onCancelled();
            }
        }
    }
}
