/*
 * Disposable that runs its stored Runnable at most once on release and counts as released once the
 * reference is null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements ReadyResource {
    public RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    public final void release() {
        if (get() != null) {
            // getAndSet lets just one of several racing callers receive the runnable.
            Runnable u = (this).getAndSet(null);
            if (u != null) {
                u.run();
            }
        }
    }

    @Override
    public final boolean isReady() {
        return (this).get() == null;
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + this.isReady() + ", " + String.valueOf((this).get()) + ")";
    }
}
