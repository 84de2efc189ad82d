package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * A source of one value or one error: the in-house single that SingleMapper, SingleFlatMap,
 * SingleElementSource and SingleCreateWrapper extend. subscribe hands the observer to the
 * operator's subscribeActual, which subscribes upstream or starts the work; the observer gets
 * onSubscribe first, then onSuccess or onError. (The VPN client code uses RxJava's Single, of
 * which this is the in-house copy.)
 */
public abstract class SingleSource<T> implements Subscribable<T> {

    /**
     * A null observer fails with NullPointerException. A failure of subscribeActual itself (not
     * of the work it starts) surfaces here as a NullPointerException with that failure as cause,
     * since the observer may not have been told of its subscription yet.
     */
    @Override
    public final void subscribe(Observer<? super T> observer) {
        Preconditions.checkNotNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    /** The operator's own subscription: subscribe upstream, or do the work, for this observer. */
    protected abstract void subscribeActual(Observer<? super T> observer);
}
