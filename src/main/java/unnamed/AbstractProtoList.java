package unnamed;

import java.util.AbstractList;

/**
 * The base of a repeated field's list (LazyStringArrayList): mutable until it is made immutable
 * with its message; every change checks that first.
 */
public abstract class AbstractProtoList<E> extends AbstractList<E> {
    public boolean isMutable = true;

    /** Throws UnsupportedOperationException once the list is immutable. */
    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
