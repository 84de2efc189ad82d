/*
 * Observable that fails each subscriber at once with a throwable made fresh for each subscription
 * by the supplier.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ThrowableObservable<T> extends BaseObservable<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ThrowableObservable(Callable<? extends Throwable> callable) {
        this.errorSupplier = callable;
    }

    @Override // unnamed.BaseObservable
    public final void subscribeActual(DownstreamObserver<? super T> downstreamObserver) {
        Throwable error;
        try {
            Object call = this.errorSupplier.call();
            NullChecks.requireNonNull(call, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
            error = (Throwable) call;
        } catch (Throwable th) {
            // If the supplier throws, or the null check fails, that exception becomes the error
            // sent; fatal ones are rethrown first.
            error = th;
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error);
        }
        // onSubscribe comes before onError, as the observer protocol needs; there is nothing to
        // dispose.
        downstreamObserver.onSubscribe(NoopDisposable.INSTANCE);
        downstreamObserver.onError(error);
    }
}
