/*
 * Makes add and set final so that they always throw UnsupportedOperationException; no subclass can
 * write through this iterator.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {

    @Deprecated
    @Override
    public final void add(E item) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(E item) {
        throw new UnsupportedOperationException();
    }
}
