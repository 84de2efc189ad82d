/*
 * Sits between an upstream resource and a downstream listener, and passes itself downstream as the
 * resource so that release, isReady, clear and isEmpty are forwarded upstream. The done flag lets
 * only the first terminal event through: later errors go to RxJavaPlugins.onError and later
 * cancels are dropped.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class FuseableSubscriber<T, R> implements AdLoadListener<T>, QueueDisposable<R> {
    public ReadyResource upstream;
    public QueueDisposable<T> queue;
    public boolean done;
    public final AdLoadListener<? super R> downstream;

    public FuseableSubscriber(AdLoadListener<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onDataReady(ReadyResource upstream) {
        // Only an upstream that validate accepts is stored and announced downstream.
        if(DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            if(upstream instanceof QueueDisposable) {
                // queue is set only for a QueueDisposable upstream, and clear and isEmpty read it
                // directly.
                this.queue = (QueueDisposable)upstream;
            }


            this.downstream.onDataReady(this);
        }
    }

    /**
     * Returning 0 grants no fusion mode, so offer is not expected to be called.
     */
    public final int requestFusion() {
        return 0;
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
    @Override
    public final void clear() {this.queue.clear();}
    @Override
    public final void release() {
        this.upstream.release();
    }
    @Override
    public final boolean isReady() {return this.upstream.isReady();}
    @Override
    public final boolean isEmpty() {return this.queue.isEmpty();}
    @Override
    public final void onError(Throwable t) {
        if(this.done) {
            RxJavaPlugins.onError(t);
        } else {
            this.done = true;
            this.downstream.onError(t);
        }
    }

    @Override
    public final void onCancelled() {
        if(!this.done) {
            this.done = true;
            this.downstream.onCancelled();
        }
    }
}
