/*
 * Passes one value, or one error, from an upstream source to an AdLoadListener. The inherited
 * atomic int state decides whether anything is delivered. onSubscribe accepts an upstream only
 * through DisposableHelper.validate and then tells the downstream that data is ready. onSuccess
 * and onError deliver only while none of the bits 2, 4, 16 and 32 is set. release sets state 4,
 * drops any stored value and releases the upstream, so onSubscribe must have run first.
 */
package unnamed;

public final class SingleObserver<T> extends BaseObserver<T> implements Observer<T> {

    public ReadyResource upstream;

    public SingleObserver(AdLoadListener<? super T> downstream) {
        super(downstream);
    }

    @Override
    public final void release() {
        this.set(4);
        this.value = null;
        this.upstream.release();
    }

    @Override
    public final void onSubscribe(ReadyResource upstream) {
        if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onDataReady(this);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // 54 is 2 + 4 + 16 + 32. After release the state is 4, and 4 & 54 is 4, so the error goes
        // to RxPlugins.onError instead of the downstream.
        if ((this.get() & 54) != 0) {
            RxPlugins.onError(throwable);
        } else {
            this.lazySet(2);
            this.downstream.onError(throwable);
        }
    }

    @Override
    public final void onSuccess(T value) {
        int state = this.get();
        if ((state & 54) == 0) {
            AdLoadListener<? super T> observer = this.downstream;
            // At state 8, the value is stored, the state moves to 16, and onLoaded gets null. Any
            // other state, such as 0, moves to 2 and passes the value directly.
            if (state == 8) {
                this.value = value;
                this.lazySet(16);
                observer.onLoaded(null);
            } else {
                this.lazySet(2);
                observer.onLoaded(value);
            }
            // onCancelled follows unless the state is exactly 4 by now, for instance when onLoaded
            // called release.
            if (this.get() != 4) {
                observer.onCancelled();
            }
        }
    }
}
