/*
 * Wraps a downstream observer so that onNext, onError and onComplete, even when called from
 * several threads, reach it one at a time and in order. A thread that finds another one emitting
 * queues its signal under the instance lock. The emitting thread drains that queue after each
 * delivery until the queue is empty. Once done is set, later signals are dropped, or for errors
 * sent to RxJavaPlugins. request and cancel go straight to the upstream subscription.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedSubscriber<T> implements DownstreamObserver<T>, SubscriberCallbacks {
    public final DownstreamObserver<? super T> actual;
    /**
     * Volatile so the unlocked fast-path checks see a terminal event set by another thread; it is
     * rechecked inside the lock.
     */
    public volatile boolean done;
    /**
     * Guarded by this object's lock, like queue; true while one thread owns delivery to actual.
     */
    public boolean emitting;
    public LinkedArrayQueue<Object> queue;
    public SubscriberCallbacks upstream;

    public SerializedSubscriber(DownstreamObserver<? super T> actual) {
        this.actual = actual;
    }

    @Override 
    public final void onSubscribe(SubscriberCallbacks s) {
        // The subscription is stored and this wrapper passed downstream only if
        // SubscriptionHelper.validate accepts it, so downstream request and cancel calls pass
        // through here.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.actual.onSubscribe(this);
        }
    }

    @Override 
    public final void onNext(T t) {
        if (!this.done) {
            // A null item cancels upstream and is turned into a NullPointerException delivered
            // through onError.
            if (t == null) {
                this.upstream.cancel();
                onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            } else {
                synchronized (this) {
                    if (this.done) {
                        return;
                    }
                    if (this.emitting) {
                        LinkedArrayQueue<Object> q = this.queue;
                        if (q == null) {
                            q = new LinkedArrayQueue<>();
                            this.queue = q;
                        }
                        q.add(t);
                        return;
                    }
                    this.emitting = true;
                }
                // Delivered outside the lock; a signal that arrives meanwhile, even a reentrant
                // one from actual, sees emitting set and is queued.
                this.actual.onNext(t);
                while (true) {
                    LinkedArrayQueue<Object> q2;
                    // The queue is taken and cleared under the lock, and emitting is reset only
                    // when no queue is left, so a signal queued just before the reset can't be
                    // stranded.
                    synchronized (this) {
                        q2 = this.queue;
                        if (q2 == null) {
                            this.emitting = false;
                            return;
                        }
                        this.queue = null;
                    }
                    // A true result ends the loop without resetting emitting.
                    if (q2.drainTo((DownstreamObserver) this.actual)) {
                        return;
                    }
                }
            }
        }
    }

    @Override 
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override 
    public final void onError(Throwable t) {
        boolean report;
        // After a terminal event, a second error can't go downstream and is handed to the global
        // RxJavaPlugins handler.
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        synchronized (this) {
            if (this.done) {
                report = true;
            } else if (this.emitting) {
                // The emitting thread gets the error: done is set, and the error is written into
                // slot 0 of the queue's head array instead of being appended.
                this.done = true;
                LinkedArrayQueue<Object> q = this.queue;
                if (q == null) {
                    q = new LinkedArrayQueue<>();
                    this.queue = q;
                }
                q.head[0] = new Notifications.ErrorNotification(t);
                return;
            } else {
                // No one is emitting, so this thread claims delivery and sends the error directly,
                // outside the lock.
                this.done = true;
                this.emitting = true;
                report = false;
            }
        }
        if (report) {
            RxJavaPlugins.onError(t);
        } else {
            this.actual.onError(t);
        }
    }

    @Override 
    public final void request(long n) {
        this.upstream.request(n);
    }

    @Override 
    public final void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                // While another thread emits, COMPLETE is queued for it to deliver; done is not
                // set on this path.
                if (this.emitting) {
                    LinkedArrayQueue<Object> q = this.queue;
                    if (q == null) {
                        q = new LinkedArrayQueue<>();
                        this.queue = q;
                    }
                    q.add(Notifications.COMPLETE);
                    return;
                }
                this.done = true;
                this.emitting = true;
            }
            this.actual.onComplete();
        }
    }
}
