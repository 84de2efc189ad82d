/*
 * Wraps a Runnable so it can be run on an executor, cancelled from any thread, and detached from
 * its parent once it ends or is released. Each slot changes only through compare-and-set loops.
 * Sentinel objects mark final states: DONE in the parent slot after release, DISPOSED after a
 * finished run, and CANCELLED or INTERRUPTED in the future slot after release. setFuture and
 * release may arrive in either order. A future stored before release is cancelled by release, and
 * one stored after release is cancelled by setFuture itself.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

// Slot 0 holds the parent, slot 1 the scheduled future, slot 2 the thread running the task.
public final class CancellableRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Releasable {
    public final Runnable task;

    /**
     * Sentinels are compared by identity, and none can be a real parent or future.
     */
    public static final Object DONE = new Object();
    public static final Object CANCELLED = new Object();
    public static final Object INTERRUPTED = new Object();
    public static final Object DISPOSED = new Object();

    public CancellableRunnable(Runnable task, CancellationParent canceller) {
        super(3);
        this.task = task;
        lazySet(0, canceller);
    }

    public final void setFuture(Future<?> future) {
        for (;;) {
            Object current = get(1);
            // DISPOSED means the run already finished, so the future is dropped without
            // cancelling; a failed compare-and-set means release or run changed the slot
            // meanwhile, so the loop rereads it.
            if (current == DISPOSED) {
                return;
            }
            if (current == CANCELLED) {
                future.cancel(false);
                return;
            } else if (current == INTERRUPTED) {
                future.cancel(true);
                return;
            }

            if (compareAndSet(1, current, future)) {
                return;
            }
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void release() {
        for (;;) {
            Object f = get(1);

            if (f == DISPOSED || f == CANCELLED || f == INTERRUPTED) {
                break;
            }

            // A null or foreign running thread gives INTERRUPTED, while a task releasing itself
            // from inside run gets CANCELLED, so its own thread is not interrupted.
            boolean interruptOnCancel = get(2) != Thread.currentThread();

            Object v = interruptOnCancel ? INTERRUPTED : CANCELLED;
            if (compareAndSet(1, f, v)) {
                // A null slot means no future was set yet; the marker left behind makes a later
                // setFuture cancel it.
                if (f != null) {
                    ((Future<?>)f).cancel(interruptOnCancel);
                }
                break;
            }
        }

        for (;;) {
            Object state = get(0);

            if (state == DISPOSED || state == DONE || state == null) {
                return;
            }

            // run moves this slot to DISPOSED by compare-and-set too, so only one of release and
            // run ever calls the parent's remove.
            if (compareAndSet(0, state, DONE)) {
                ((CancellationParent)state).remove(this);
                return;
            }
        }
    }

    /**
     * True once release or a completed run has put a final marker in the parent slot.
     */
    public boolean isReady() {
        Object value = get(0);
        return value == DONE || value == DISPOSED;
    }

    @Override
    public void run() {
        Object INT = INTERRUPTED;
        Object C = CANCELLED;
        Object D = DONE;
        Object DD = DISPOSED;

        // Publishing the running thread lets release, called from another thread, choose
        // interruption.
        lazySet(2, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable throwable) {
            try {
                // If the handler returns normally, the error is swallowed and the cleanup after
                // the try runs; only a throwing handler takes the inline cleanup and rethrow.
                RxJavaPlugins.onError(throwable);
            } catch (Throwable error) {
                lazySet(2, null);
                // mark the parent slot finished and detach from the parent
                Object state = get(0);
                if (state != D && compareAndSet(0, state, DD) && state != null) {
                    ((CancellationParent)state).remove(this);
                }
                // mark the future slot finished unless it was cancelled
                for (;;) {
                    Object f = get(1);
                    if (f == C || f == INT || compareAndSet(1, f, DD)) {
                        break;
                    }
                }
                throw error;
            }
        }

        lazySet(2, null);
        // mark the parent slot finished and detach from the parent
        Object state = get(0);
        // A null parent still becomes DISPOSED, but there is nothing to remove.
        if (state != D && compareAndSet(0, state, DD) && state != null) {
            ((CancellationParent)state).remove(this);
        }
        // mark the future slot finished unless it was cancelled
        for (;;) {
            Object f = get(1);
            if (f == C || f == INT || compareAndSet(1, f, DD)) {
                break;
            }
        }
    }
}
