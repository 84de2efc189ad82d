/*
 * Read-only list iterator over an ImmutableListBase that moves a cursor sitting between elements.
 * The standard ListIterator methods delegate to canAdvance, canRetreat, advance and retreat.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IndexedListIterator<E> extends ReadOnlyListIterator<Object> {
    public final int size;
    public int position;
    public final ImmutableListBase<E> list;

    public IndexedListIterator(ImmutableListBase<E> list, int position) {
        int size = list.size();
        // The start position is checked against the list size, and that size stays fixed for the
        // iterator's life.
        ObjectUtils.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
        this.list = list;
    }

    public final boolean canAdvance() {
        return this.position < this.size;
    }

    public final boolean canRetreat() {
        return this.position > 0;
    }

    public final Object advance() {
        if (!canAdvance()) {
            throw new NoSuchElementException();
        }
        // Returns the element at the old position and then moves past it: at position 0, next
        // gives element 0 and leaves position 1.
        int i = this.position;
        this.position = i + 1;
        return this.list.get(i);
    }

    public final Object retreat() {
        if (!canRetreat()) {
            throw new NoSuchElementException();
        }
        // Moves back first, then reads: at position 3, previous gives element 2 and leaves
        // position 2.
        int i = this.position - 1;
        this.position = i;
        return this.list.get(i);
    }

    @Override public final boolean hasNext() {
        return canAdvance();
    }

    @Override public final boolean hasPrevious() {
        return canRetreat();
    }

    @Override public final Object next() {
        return advance();
    }

    @Override public final int nextIndex() {
        return this.position;
    }

    @Override public final Object previous() {
        return retreat();
    }

    /**
     * This is -1 at the start of the list.
     */
    @Override public final int previousIndex() {
        return this.position - 1;
    }
}
