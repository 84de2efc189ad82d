/*
 * Serializes calls into a downstream listener so onNext, onError and onCancelled reach it one at a
 * time, even when called from several threads. The first caller that finds no drain running sets
 * emitting and delivers directly. Callers arriving meanwhile append their values or terminal
 * markers to a chunked buffer, and the emitting thread drains that buffer after each delivery
 * until it is empty. Once a terminal event is accepted, done blocks further events. onDataReady
 * hands this object downstream as the upstream handle.
 */
package unnamed;

public final class SerializedObserver<T> implements AdLoadListener<T>, ReadyResource {

    public final AdLoadListener<? super T> downstream;
    public ReadyResource upstream;

    /**
     * Indicates a drain loop is running.
     */
    public boolean emitting;
    /**
     * Holds notifications from upstream.
     */
    public ObjectBuffer<Object> queue;
    /**
     * Indicates the upstream has terminated.
     */
    public volatile boolean done;

    /**
     * Construct a SerializedObserver by wrapping the given actual Observer.
     */
    public SerializedObserver(AdLoadListener<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onDataReady(ReadyResource d) {
        // DisposableHelper.validate decides whether d is taken as the upstream. Only then is
        // downstream told, with this wrapper as its handle, so its release and isReady calls pass
        // through here.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            downstream.onDataReady(this);
        }
    }

    @Override
    public void onNext(T t) {
        // This unlocked check skips the lock for events after termination.
        if (done) {
            return;
        }
        // A null value releases the upstream and is turned into an onError carrying a
        // NullPointerException.
        if (t == null) {
            upstream.release();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            // Checked again under the lock, because done can change between the two checks.
            if (done) {
                return;
            }
            // Another thread is draining, so the value is queued for that thread and this call
            // returns without waiting.
            if (emitting) {
                ObjectBuffer<Object> q = queue;
                if (q == null) {
                    q = new ObjectBuffer<>();
                    queue = q;
                }
                q.add(t);
                return;
            }
            emitting = true;
        }
        // Delivered outside the lock, so downstream code never runs while this lock is held.
        downstream.onNext(t);
        boolean terminated;
        // Each pass takes the whole buffer under the lock and delivers it outside. A pass that
        // finds no buffer clears emitting inside the same lock, so no value added before then is
        // left undelivered.
        do {
            ObjectBuffer<Object> q;
            synchronized (this) {
                q = queue;
                terminated = false;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // The buffer is a chain of arrays holding four items each; the fifth slot links to the next array
            Object[] array = q.head;
            drain:
            while (array != null) {
                for (int index = 0; index < 4; index++) {
                    Object item = array[index];
                    // A null slot means this array holds no more items.
                    if (item == null) {
                        break;
                    }
                    // A terminal marker is delivered and stops the drain. emitting stays set, so
                    // no later call starts another drain.
                    if (item == NotificationLite.COMPLETE) {
                        downstream.onCancelled();
                        terminated = true;
                        break drain;
                    } else if (item instanceof NotificationLite.ErrorNotification) {
                        downstream.onError(((NotificationLite.ErrorNotification) item).error);
                        terminated = true;
                        break drain;
                    } else if (item instanceof NotificationLite.DisposableNotification) {
                        // A DisposableNotification item is delivered as onDataReady(null).
                        downstream.onDataReady(null);
                    } else {
                        downstream.onNext((T) item);
                    }
                }
                array = (Object[]) array[4];
            }
        } while (!terminated);
    }

    @Override
    public void release() {
        upstream.release();
    }

    @Override
    public final boolean isReady() {
        return upstream.isReady();
    }

    @Override
    public void onError(Throwable t) {
        // An error after termination goes to RxPlugins.onError instead of downstream.
        if (done) {
            RxPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            // Another thread terminated between the unlocked check and the lock, so this error is
            // reported outside the lock to RxPlugins.
            if (done) {
                reportError = true;
            } else {
                // While another thread drains, the error is placed in the buffer for that thread
                // and done is set, so later events are dropped.
                if (emitting) {
                    done = true;
                    ObjectBuffer<Object> q = queue;
                    if (q == null) {
                        q = new ObjectBuffer<>();
                        queue = q;
                    }
                    NotificationLite.ErrorNotification error = new NotificationLite.ErrorNotification(t);
                    q.head[0] = error;
                    return;
                }
                // Setting emitting as well keeps any other call from starting a drain after this
                // terminal event.
                done = true;
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxPlugins.onError(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void onCancelled() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // While a drain runs, completion is queued as the COMPLETE marker, which the draining
            // thread delivers as onCancelled before stopping.
            if (emitting) {
                ObjectBuffer<Object> q = queue;
                if (q == null) {
                    q = new ObjectBuffer<>();
                    queue = q;
                }
                q.add(NotificationLite.COMPLETE);
                return;
            }
            // done and emitting are both set, so any later call either returns early or finds a
            // drain marked as running.
            done = true;
            emitting = true;
        }
        downstream.onCancelled();
    }

}
