/*
 * Observable that fails each subscriber at once: every subscription calls errorSupplier anew, then
 * signals onSubscribe with EmptyQueue.INSTANCE and onError with the resulting throwable.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class ErrorObservable<T> extends BaseObservable2<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorObservable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public final void subscribeActual(Observer<? super T> s) {
        Throwable error;
        try {
            Object supplied = errorSupplier.call();
            // A null result becomes a NullPointerException, which is then delivered as the error.
            java.util.Objects.requireNonNull(supplied, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
            error = (Throwable) supplied;
        } catch (Throwable t) {
            error = t;
            // Fatal errors are rethrown here and never reach the observer; others replace the
            // supplied throwable.
            Exceptions.throwIfFatal(t);
        }
        s.onSubscribe(EmptyQueue.INSTANCE);
        s.onError(error);
    }
}
