/*
 * Turns an ObservableSource into a single-value result. The inner observer keeps the one element
 * it receives and, on onCancelled, emits it through onSuccess, or fails with
 * NoSuchElementException if nothing arrived. A second element releases the subscription and
 * signals IllegalArgumentException. The done flag keeps downstream to one terminal signal, and
 * later errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.NoSuchElementException;

public final class SingleElementSource<T> extends SingleSource<T> {
    public final ObservableSource<? extends T> source;
    public final T defaultValue;

    public SingleElementSource(ObservableSource source) {
        this.source = source;
        // defaultValue is always null here, so a source that ends without elements ends in
        // NoSuchElementException.
        this.defaultValue = null;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Each subscriber gets its own SingleElementObserver, so the stored value and done flag
        // belong to one subscription.
        source.subscribe(new SingleElementObserver<>(observer, defaultValue));
    }

    public static final class SingleElementObserver<T> implements AdLoadListener<T>, Disposable {

        public final Observer<? super T> downstream;
        public final T defaultValue;

        /**
         * Set only in onDataReady; release and isReady dereference it, so they rely on onDataReady
         * having run first.
         */
        public ReadyResource subscription;
        public T value;
        public boolean done;

        public SingleElementObserver(Observer<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onDataReady(ReadyResource s) {
            // Only when validate accepts s is it stored and this observer handed to
            // downstream.onSubscribe.
            if (DisposableHelper.validate(this.subscription, s)) {
                this.subscription = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onLoaded(T t) {
            if (done) {
                return;
            }
            // A held value makes this the second element: e.g. A then B stores A, then B sets
            // done, releases the subscription and sends the error, and later elements are ignored.
            // A null element is not held, so it is treated as absent.
            if (value != null) {
                done = true;
                subscription.release();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            value = t;
        }

        @Override
        public void release() {
            subscription.release();
        }

        @Override
        public boolean isReady() {
            return subscription.isReady();
        }

        @Override
        public void onError(Throwable t) {
            // After a terminal signal, an error can no longer go downstream and is passed to
            // RxJavaPlugins.onError instead.
            if (done) {
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onCancelled() {
            if (done) {
                return;
            }
            done = true;
            // value is cleared before emitting, so the observer stops holding the element.
            T v = value;
            value = null;
            if (v == null) {
                v = defaultValue;
            }
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }
    }
}
