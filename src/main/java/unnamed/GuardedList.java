package unnamed;

import java.util.AbstractList;

/**
 * A list of a parsed message that can be frozen: once `mutable` is cleared, every change throws.
 */
public abstract class GuardedList<E> extends AbstractList<E> {
    public boolean mutable = true;

    /** Whether the list can still be changed. */
    public boolean isModifiable() {
        return this.mutable;
    }

    /** Freezes the list: every later change throws. */
    public final void makeImmutable() {
        this.mutable = false;
    }

    /** Throws UnsupportedOperationException when the list has been made immutable. */
    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
