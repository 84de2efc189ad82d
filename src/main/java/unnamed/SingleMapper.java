/*
 * Maps the single value of a source through a function before passing it on. Subscribing wraps the
 * downstream observer in MapObserver, which forwards the subscription and errors unchanged and
 * applies the mapper on success. A mapper that throws or returns null leads to onError instead of
 * a value.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class SingleMapper<T, R> extends SingleSource<R> {
    public final Subscribable<? extends T> source;
    public final ThrowingFunction<? super T, ? extends R> mapper;

    public SingleMapper(Subscribable<? extends T> subscribable, ThrowingFunction<? super T, ? extends R> mapper) {
        this.source = subscribable;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Observer<? super R> observer) {
        this.source.subscribe(new MapObserver<>(observer, this.mapper));
    }

    public static final class MapObserver<T, R> implements Observer<T> {
        public final Observer<? super R> downstream;
        public final ThrowingFunction<? super T, ? extends R> mapperFunction;

        public MapObserver(Observer<? super R> observer, ThrowingFunction<? super T, ? extends R> mapper) {
            this.downstream = observer;
            this.mapperFunction = mapper;
        }

        @Override
        public final void onSubscribe(ReadyResource disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void onSuccess(T t) {
            Object apply;
            try {
                apply = this.mapperFunction.apply(t);
                // A null result throws here and is caught below, so downstream never receives
                // null.
                Preconditions.checkNotNull(apply, "The mapper function returned a null value.");
            } catch (Throwable e) {
                // throwIfFatal rethrows fatal errors; all other throwables are sent to onError.
                Exceptions.throwIfFatal(e);
                onError(e);
                // Returning here keeps onSuccess from running after the error has been sent.
                return;
            }
            this.downstream.onSuccess((R) apply);
        }
    }
}
