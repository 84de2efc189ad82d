package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * A source of items for DownstreamObserver subscribers: subscribe checks the subscriber and hands
 * it to the subclass's subscribeActual, which starts the work for that one subscriber.
 */
public abstract class BaseObservable<T> {
    public final void subscribe(DownstreamObserver<? super T> observer) {
        java.util.Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            // subscribeActual must report failures through onError; one that escapes goes to the
            // global error handler, and the caller sees a NullPointerException carrying it.
            Exceptions.throwIfFatal(t);
            RxJavaPlugins.onError(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(t);
            throw npe;
        }
    }

    public abstract void subscribeActual(DownstreamObserver<? super T> observer);
}
