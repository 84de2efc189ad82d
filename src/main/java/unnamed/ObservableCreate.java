/*
 * Bridges a callback-style EmitterSource into a reactive source. Each subscription wraps the
 * observer in a CreateEmitter, hands it to the observer through onSubscribe before the source
 * runs, and then lets the source drive it. CreateEmitter holds the current resource in an
 * AtomicReference, and disposal swaps in the DISPOSED marker.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableCreate extends CompletionSource {
    public final EmitterSource source;

    public ObservableCreate(EmitterSource source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(DemandSink observer) {
        CreateEmitter parent = new CreateEmitter(observer);
        observer.onSubscribe(parent);
        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            // Fatal errors are rethrown. Other errors are delivered at most once: onError goes
            // downstream only if this thread is the one that swaps DISPOSED in, and otherwise the
            // error goes to RxJavaPlugins.onError.
            Exceptions.throwIfFatal(ex);
            ReadyResource current = parent.get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            ReadyResource andSet;
            boolean onError;
            if (current != disposed && (andSet = parent.getAndSet(disposed)) != disposed) {
                try {
                    parent.downstream.onError(ex);
                } finally {
                    // The previous resource is released in finally, even when the downstream
                    // onError throws.
                    if (andSet != null) {
                        andSet.release();
                    }
                }
                onError = true;
            } else {
                onError = false;
            }
            if (!onError) {
                RxJavaPlugins.onError(ex);
            }
        }
    }

    public static final class CreateEmitter extends AtomicReference<ReadyResource> implements Emitter, ReadyResource {
        public final DemandSink downstream;

        public CreateEmitter(DemandSink downstream) {
            this.downstream = downstream;
        }

        @Override
        public final boolean isReady() {
            // Returns whether the reference currently holds the disposed marker.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void release() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
        }
    }
}
