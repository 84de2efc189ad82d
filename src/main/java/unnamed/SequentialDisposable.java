package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A slot holding one resource at a time (a scheduler's periodic task puts each rescheduled run's
 * handle in it through DisposableHelper.replace); releasing the slot releases what it holds then
 * and anything put in afterwards.
 */
public final class SequentialDisposable extends AtomicReference<ReadyResource> implements Disposable {

    public SequentialDisposable() {
    }

    public SequentialDisposable(ReadyResource initial) {
        lazySet(initial);
    }

    @Override
    public boolean isReady() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void release() {
        DisposableHelper.dispose(this);
    }
}
