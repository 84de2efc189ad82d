package unnamed;

/**
 * Base of observers that end with at most one value for their downstream (SingleObserver). The
 * int state: 0 nothing yet, 2 terminated, 4 released, 8 fused and empty, 16 fused with the value
 * ready, 32 fused and the value taken. A fused downstream takes the value through poll().
 */
public abstract class BaseObserver<T> extends BaseQueueObserver<T> {
    public final AdLoadListener<? super T> downstream;
    public T value;

    public BaseObserver(AdLoadListener<? super T> downstream) {
        this.downstream = downstream;
    }

    /** Fusion is granted: the value will wait in this queue (state 8) until polled. */
    @Override
    public final int requestFusion() {
        lazySet(8);
        return 2;
    }

    /** The value once it is ready (state 16), then null. */
    @Override
    public final T poll() {
        if (get() != 16) {
            return null;
        }
        T v = this.value;
        this.value = null;
        lazySet(32);
        return v;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    /** Releases this observer (state 4) and drops a value it still holds. */
    @Override
    public void release() {
        set(4);
        this.value = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }
}
