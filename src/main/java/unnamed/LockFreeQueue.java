/*
 * Unbounded multi-producer queue built from a chain of kotlinx LockFreeTaskQueueCore instances,
 * with _cur pointing at the active core. Each operation reads _cur, tries the operation on that
 * core, and on a frozen signal moves _cur to core.next() with compare-and-set and retries. Because
 * the move is a CAS that gives up once another thread has advanced _cur, concurrent callers agree
 * on a single successor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

/**
 * Delegates to the current LockFreeTaskQueueCore and moves _cur to that core's successor whenever the
 * current core can no longer serve.
 */
public class LockFreeQueue<E> {
    /**
     * Updates _cur atomically without a lock; created once for the whole class against the
     * volatile _cur field.
     */
    public static final AtomicReferenceFieldUpdater CURRENT_UPDATER;

    static {
        CURRENT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
    }

    /**
     * The first core has capacity 8; later cores come from next() when a core freezes.
     */
    private volatile Object _cur = new LockFreeTaskQueueCore<E>(8, false);

    /**
     * Result 0 means stored and returns true, and 2 means the core is closed and returns false.
     * Result 1 means the core is frozen, so _cur moves to its successor before retrying; any other
     * result retries on the same core.
     */
    public final boolean addLast(E e) {
        while (true) {
            LockFreeTaskQueueCore<E> next = (LockFreeTaskQueueCore) this._cur;
            int result = next.addLast(e);

            if (result != 0) {
                if (result != 1) {
                    if (result == 2) {
                        return false;
                    }

                    continue;
                } else {
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CURRENT_UPDATER;
                    Object nextCore = next.next();
                    // Keeps trying while _cur still holds the frozen core, and stops once any
                    // thread has replaced it.
                    while (!atomicReferenceFieldUpdater.compareAndSet(this, next, nextCore)) {
                        if (atomicReferenceFieldUpdater.get(this) != next) {
                            break;
                        }
                    }
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Keeps trying until some core accepts the close; a core that refuses is frozen, so _cur moves
     * on and the next core is closed.
     */
    public final void close() {
        while (true) {
            LockFreeTaskQueueCore<E> next = (LockFreeTaskQueueCore) this._cur;
            if (!next.close()) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CURRENT_UPDATER;
                Object nextCore = next.next();
                while (!atomicReferenceFieldUpdater.compareAndSet(this, next, nextCore)) {
                    if (atomicReferenceFieldUpdater.get(this) != next) {
                        break;
                    }
                }
            } else {
                break;
            }
        }

    }

    /**
     * Reads only the current core's size at one moment, so under concurrent use the value can be
     * stale when it returns.
     */
    public final int size() {
        return ((LockFreeTaskQueueCore) this._cur).getSize();
    }

    /**
     * Returns the removed element, or whatever non-frozen value removeFirstOrNull gives for an
     * empty core. Only the REMOVE_FROZEN marker makes it advance _cur and retry.
     */
    public final E pollFirst() {
        while (true) {
            LockFreeTaskQueueCore<E> next = (LockFreeTaskQueueCore) this._cur;
            Object first = next.removeFirstOrNull();
            if (first != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return (E) first;
            }

            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CURRENT_UPDATER;
            Object nextCore = next.next();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, next, nextCore)) {
                if (atomicReferenceFieldUpdater.get(this) != next) {
                    break;
                }
            }
        }

    }
}
