/*
 * Turns an Observable of ApiResponse into an Observable of response bodies. A successful response
 * passes its body downstream, and the first unsuccessful one becomes an HttpStatusException error
 * and marks the observer terminated. After that, upstream completion is dropped and an upstream
 * error goes to RxJavaPlugins as an AssertionError instead of reaching the subscriber again.
 */
package unnamed;

public final class ResultObservable<T> extends io.reactivex.rxjava3.core.Observable<T> {
    public final io.reactivex.rxjava3.core.Observable<ApiResponse<T>> source;

    public static final class ResultObserver<R> implements io.reactivex.rxjava3.core.Observer<ApiResponse<R>> {
        public final io.reactivex.rxjava3.core.Observer<? super R> downstream;
        /**
         * Set once an HTTP failure has been sent, so only one terminal event reaches downstream.
         */
        public boolean terminated;

        public ResultObserver(io.reactivex.rxjava3.core.Observer<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable resource) {
            // Passing the upstream disposable straight down lets the subscriber's dispose cancel
            // the source.
            this.downstream.onSubscribe(resource);
        }

        @Override
        public final void onComplete() {
            if (!this.terminated) {
                this.downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable th) {
            if (!this.terminated) {
                this.downstream.onError(th);
                return;
            }
            // The original throwable is kept as the cause so the global handler reports it.
            AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            assertionError.initCause(th);
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(assertionError);
        }

        @Override
        public final void onNext(ApiResponse<R> result) {
            boolean successful = result.raw.isSuccessful();
            io.reactivex.rxjava3.core.Observer<? super R> observer = this.downstream;
            if (successful) {
                observer.onNext(result.body);
                return;
            }
            // Set before onError is called so upstream terminal events arriving later are ignored.
            this.terminated = true;
            HttpStatusException error = new HttpStatusException(result);
            try {
                observer.onError(error);
            } catch (Throwable th) {
                // Fatal errors are rethrown; others thrown by downstream onError go to the global
                // handler together with the HTTP error.
                io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(th);
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.CompositeException(error, th));
            }
        }
    }

    public ResultObservable(io.reactivex.rxjava3.core.Observable<ApiResponse<T>> connectionStream) {
        this.source = connectionStream;
    }

    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.Observer<? super T> observer) {
        // Each subscriber gets its own wrapper, so the terminated flag is never shared between
        // subscriptions.
        this.source.subscribe(new ResultObserver(observer));
    }
}
