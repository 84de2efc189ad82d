package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.CountDownLatch;

/**
 * The base of an observable stream: subscribe hands each observer to subscribeActual, and an
 * operator (filter) wraps this stream in another. As a StreamSource (LazyProvider's),
 * get waits for the first item.
 */
public abstract class ConnectionStream<T> implements ObservableSource<T>, StreamSource<T> {

    @Override
    public final void subscribe(AdLoadListener<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // The observer may already have been told of this stream, so the error cannot reach
            // it; it goes to the global handler and comes back as the one exception the contract
            // allows here.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    /** Subscribes the observer to this stream's items. */
    public abstract void subscribeActual(AdLoadListener<? super T> observer);

    /** This stream with only the items predicate accepts. */
    public final ConnectionStream<T> filter(ThrowingPredicate<? super T> predicate) {
        if (predicate == null) {
            throw new NullPointerException("predicate is null");
        }
        return new ObservableFilter<>(this, predicate);
    }

    /**
     * The first item, waiting for it; the subscription is released once it arrives. An error is
     * thrown (a checked one wrapped), and a stream that ends with no item gives null.
     */
    @Override
    public T get() {
        FirstItemObserver<T> observer = new FirstItemObserver<>();
        subscribe(observer);
        return observer.blockingGet();
    }

    static final class FirstItemObserver<T> extends CountDownLatch implements AdLoadListener<T> {
        T value;
        Throwable error;
        volatile ReadyResource upstream;
        volatile boolean done;

        FirstItemObserver() {
            super(1);
        }

        @Override
        public void onDataReady(ReadyResource resource) {
            upstream = resource;
            // The first item may have arrived before the resource was handed over.
            if (done) {
                resource.release();
            }
        }

        @Override
        public void onLoaded(T item) {
            if (!done) {
                value = item;
                done = true;
                ReadyResource resource = upstream;
                if (resource != null) {
                    resource.release();
                }
                countDown();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!done) {
                error = e;
                done = true;
                countDown();
            }
        }

        @Override
        public void onCancelled() {
            done = true;
            countDown();
        }

        T blockingGet() {
            if (getCount() != 0) {
                try {
                    await();
                } catch (InterruptedException e) {
                    done = true;
                    ReadyResource resource = upstream;
                    if (resource != null) {
                        resource.release();
                    }
                    throw new RuntimeException(e);
                }
            }
            Throwable e = error;
            if (e != null) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof Error) {
                    throw (Error) e;
                }
                throw new RuntimeException(e);
            }
            return value;
        }
    }
}
