package unnamed;

import java.util.ListIterator;

/**
 * A list iterator over a source list iterator that hands out each source element through map().
 * Moving and removing go to the source; set and add are not supported.
 */
public abstract class MappingListIterator<F, T> implements ListIterator<T> {
    public final ListIterator<? extends F> source;

    public MappingListIterator(ListIterator<? extends F> source) {
        source.getClass();
        this.source = source;
    }

    public abstract T map(F from);

    @Override
    public final boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public final T next() {
        return map(source.next());
    }

    @Override
    public final boolean hasPrevious() {
        return source.hasPrevious();
    }

    @Override
    public final T previous() {
        return map(source.previous());
    }

    @Override
    public final int nextIndex() {
        return source.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return source.previousIndex();
    }

    @Override
    public final void remove() {
        source.remove();
    }

    @Override
    public void set(T element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(T element) {
        throw new UnsupportedOperationException();
    }
}
