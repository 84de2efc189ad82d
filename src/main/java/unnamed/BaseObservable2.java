package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * A source of one value or one error for an Observer: subscribe checks the observer and hands it
 * to the subclass's subscribeActual.
 */
public abstract class BaseObservable2<T> {
    public final void subscribe(Observer<? super T> observer) {
        java.util.Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            // Failures belong in onError; one that escapes subscribeActual goes to the global
            // error handler, and the caller sees a NullPointerException carrying it.
            Exceptions.throwIfFatal(t);
            RxJavaPlugins.onError(t);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(t);
            throw npe;
        }
    }

    public abstract void subscribeActual(Observer<? super T> observer);
}
