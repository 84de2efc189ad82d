package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The marker a reference to a Releasable holds once it has been released (SingleCreateWrapper's
 * emitter): whoever swaps it in first gets the old resource, releases it, and is the only one to
 * deliver a terminal event.
 */
public enum ReleaseState implements Releasable {
    DISPOSED;

    /** The marker holds nothing to let go. */
    @Override
    public void release() {
    }

    /** Puts the marker in the field and releases what it held; false if it was already released. */
    public static boolean release(AtomicReference<Releasable> field) {
        Releasable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.release();
                }
                return true;
            }
        }
        return false;
    }

    public static boolean isReleased(Object resource) {
        return resource == DISPOSED;
    }
}
