/*
 * Single source built from a SingleTaskSource. Each subscriber gets a CreateEmitter, which is
 * handed to the observer through onSubscribe before source.subscribe runs. The emitter is an
 * AtomicReference holding the current Releasable or the DISPOSED marker. Terminal delivery swaps
 * in DISPOSED atomically, so only one terminal signal reaches the observer, and the previous
 * resource is released afterwards. An exception from the source becomes onError while the emitter
 * is live; otherwise it goes to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleCreateWrapper<T> extends SingleSource<T> {

    public final SingleTaskSource<T> source;

    public SingleCreateWrapper(SingleTaskSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        CreateEmitter<T> parent = new CreateEmitter<T>(observer);
        // onSubscribe comes first so the observer holds the emitter before the source can emit.
        observer.onSubscribe(parent);
        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            // Fatal errors are rethrown instead of being delivered.
            Exceptions.throwIfFatal(ex);
            Object current = parent.get();
            ReleaseState released = ReleaseState.DISPOSED;
            Releasable previous;
            boolean delivered;
            // Reading get() first skips the atomic write when already disposed. getAndSet then
            // lets only one caller see a non-DISPOSED previous value, so onError cannot follow
            // onSuccess.
            if (current != released && (previous = parent.getAndSet(released)) != released) {
                try {
                    parent.downstream.onError(ex);
                } finally {
                    // The previous resource is released even if onError throws.
                    if (previous != null) {
                        previous.release();
                    }
                }
                delivered = true;
            } else {
                delivered = false;
            }
            if (!delivered) {
                // Errors that cannot be delivered go to the global RxJava error handler.
                RxJavaPlugins.onError(ex);
            }
        }
    }

    /**
     * Per-subscriber emitter. Its AtomicReference value is the attached Releasable, null or
     * DISPOSED, and it moves to DISPOSED at most once through getAndSet.
     */
    public static final class CreateEmitter<T>
            extends AtomicReference<Releasable>
            implements SingleTaskEmitter<T>, Releasable {

    public final Observer<? super T> downstream;

    public CreateEmitter(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    public final void onSuccess(T value) {
        Object current = get();
        ReleaseState released = ReleaseState.DISPOSED;
        if (current != released) {
            Releasable d = getAndSet(released);
            if (d != released) {
                Observer<? super T> downstream = this.downstream;
                try {
                    // Try to deliver the value first.
                    if (value == null) {
                        // A null value is reported as a NullPointerException through onError.
                        downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        downstream.onSuccess(value);
                    }
                } finally {
                    // Then make sure, the resource is not leaking.
                    if (d != null) {
                        d.release();
                    }
                }
            }
        }
    }

    @Override
    public final void release() {
        // Delegates to ReleaseState.release with this reference as the holder.
        ReleaseState.release(this);
    }

    @Override
    public final boolean isReleased() {
        // Answers from the current reference value, for example DISPOSED after a terminal signal.
        return ReleaseState.isReleased(get());
    }

    @Override
    public final String toString() {
        return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
    }

}

}
