package unnamed;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Atomic handling of the upstream resource held in a field or in an AtomicReference: the
 * {@link #DISPOSED} marker stands in a reference once it has been released, so that a resource
 * arriving later is released at once.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void release() {
        // The marker holds nothing.
    }

    /** Whether d is the released marker. */
    public static boolean isDisposed(ReadyResource d) {
        return d == DISPOSED;
    }

    public static boolean isReady(ReadyResource d) {
        return d == DISPOSED;
    }

    /**
     * Releases what the field holds and leaves the marker in its place; false when the field had
     * already been released.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((ReadyResource) current).release();
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("rawtypes")
    public static boolean release(AtomicReference field) {
        return dispose(field);
    }

    /**
     * Puts d in the field unless the field was released (then d is released), without releasing
     * the resource d replaces.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean replace(AtomicReference field, ReadyResource d) {
        for (;;) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.release();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    /**
     * Sets d in an empty field. A field set before is a protocol violation (reported) unless it
     * was released; either way d is released and false returned.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean setOnce(AtomicReference field, ReadyResource d) {
        if (d == null) {
            RxJavaPlugins.onError(new NullPointerException("d is null"));
            return false;
        }
        if (!field.compareAndSet(null, d)) {
            d.release();
            if (field.get() != DISPOSED) {
                reportDisposableSet();
            }
            return false;
        }
        return true;
    }

    /**
     * Checks that an upstream arrives once: false (and next released) when one was already set,
     * false for a null next.
     */
    public static boolean validate(ReadyResource current, ReadyResource next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.release();
            reportDisposableSet();
            return false;
        }
        return true;
    }

    private static void reportDisposableSet() {
        RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
    }
}
