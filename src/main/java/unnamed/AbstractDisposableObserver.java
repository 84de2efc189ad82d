/*
 * Observer base that keeps its upstream handle in an atomic reference: onSubscribe sets it once
 * through DisposableHelper, release disposes it, and isReady is true once it holds DISPOSED.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractDisposableObserver<T> implements Observer<T>, ReadyResource, DisposableHandle {
    public final AtomicReference<ReadyResource> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(ReadyResource d) {
        DisposableHelper.setOnce(upstream, d);
    }

    @Override
    public final void release() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isReady() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }
}
