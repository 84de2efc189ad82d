package unnamed;

/**
 * Unwraps responses: successful bodies go downstream, and non-success responses become an
 * HttpStatusException error.
 */
public final class ResultObservable<T> extends ConnectionStream<T> {
    public final ConnectionStream<ApiResponse<T>> source;

    public static final class ResultObserver<R> implements AdLoadListener<ApiResponse<R>> {
        public final AdLoadListener<? super R> downstream;
        public boolean terminated;

        public ResultObserver(AdLoadListener<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onStart(ReadyResource resource) {
            this.downstream.onStart(resource);
        }

        @Override
        public final void onCancelled() {
            if (!this.terminated) {
                this.downstream.onCancelled();
            }
        }

        @Override
        public final void onError(Throwable th) {
            if (!this.terminated) {
                this.downstream.onError(th);
                return;
            }
            // After a non-success response has ended the stream, further errors go to the global
            // handler instead of downstream.
            AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            assertionError.initCause(th);
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(assertionError);
        }

        @Override
        public final void onLoaded(ApiResponse<R> result) {
            boolean successful = result.raw.isSuccessful();
            AdLoadListener<? super R> observer = this.downstream;
            if (successful) {
                observer.onLoaded(result.body);
                return;
            }
            // This is set before onError so that later upstream cancels or errors are not
            // forwarded.
            this.terminated = true;
            HttpStatusException error = new HttpStatusException(result);
            try {
                observer.onError(error);
            } catch (Throwable th) {
                yh1.c(th);
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.CompositeException(error, th));
            }
        }
    }

    public ResultObservable(ConnectionStream<ApiResponse<T>> connectionStream) {
        this.source = connectionStream;
    }

    @Override
    public final void subscribeActual(AdLoadListener<? super T> observer) {
        this.source.subscribe(new ResultObserver(observer));
    }
}
