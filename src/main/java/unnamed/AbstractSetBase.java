package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Base of the read-only collections (ImmutableListBase, ImmutableSetBase): iteration goes through
 * readOnlyIterator, and every change is refused with UnsupportedOperationException.
 */
public abstract class AbstractSetBase<E> extends AbstractCollection<E> {
    /** An iterator that cannot remove. */
    public abstract ReadOnlyIterator<E> readOnlyIterator();

    public Iterator<E> createIterator() {
        return readOnlyIterator();
    }

    @Override
    public Iterator<E> iterator() {
        return createIterator();
    }

    /** Copies the elements to the start of array; returns how many were copied. */
    public int copyInto(Object[] array) {
        int i = 0;
        for (E element : this) {
            array[i++] = element;
        }
        return i;
    }

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
