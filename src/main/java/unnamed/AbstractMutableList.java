package unnamed;

import java.util.AbstractList;

/**
 * The base of a repeated field's list (LazyStringArrayList2): mutable until it is made immutable
 * with its message; every change checks that first.
 */
public abstract class AbstractMutableList<E> extends AbstractList<E> {
    public boolean mutable = true;

    /** Throws UnsupportedOperationException once the list is immutable. */
    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
