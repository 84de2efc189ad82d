package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes two callbacks to a stream: onNext takes each item, onError the failure. It serves
 * both RxJava observables (Observer) and the in-house streams (AdLoadListener); disposing it
 * cancels the subscription, and after that (or after the stream ends) nothing more is delivered.
 * A failure thrown by onNext cancels the subscription and goes to onError.
 */
public final class Subscriber2<T> extends AtomicReference<ReadyResource>
        implements Observer<T>, AdLoadListener<T>, io.reactivex.rxjava3.disposables.Disposable, ReadyResource {
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;

    public Subscriber2(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable upstream) {
        onDataReady(new ReadyResource() {
            @Override
            public void dispose() {
                upstream.dispose();
            }

            @Override
            public boolean isDisposed() {
                return upstream.isDisposed();
            }
        });
    }

    @Override
    public void onDataReady(ReadyResource upstream) {
        DisposableHelper.setOnce(this, upstream);
    }

    @Override
    public void onNext(T item) {
        if (isDisposed()) {
            return;
        }
        try {
            onNext.accept(item);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            ReadyResource upstream = get();
            if (upstream != null) {
                upstream.dispose();
            }
            onError(error);
        }
    }

    @Override
    public void onLoaded(T item) {
        onNext(item);
    }

    @Override
    public void onError(Throwable error) {
        if (isDisposed()) {
            RxJavaPlugins.onError(error);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(error);
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.onError(new CompositeException(error, inner));
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
        }
    }

    @Override
    public void onCancelled() {
        onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void release() {
        dispose();
    }

    @Override
    public boolean isReady() {
        return isDisposed();
    }
}
