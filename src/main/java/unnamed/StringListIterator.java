package unnamed;

import java.util.ListIterator;

/**
 * Read-only list iterator over a StringListView's delegate, from the given index: reads pass
 * through, every mutating call throws UnsupportedOperationException.
 */
public final class StringListIterator implements ListIterator<String> {
    public final ListIterator<String> iterator;

    public StringListIterator(StringListView list, int index) {
        this.iterator = list.delegate.listIterator(index);
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final String next() {
        return iterator.next();
    }

    @Override
    public final boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public final String previous() {
        return iterator.previous();
    }

    @Override
    public final int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(String s) {
        throw new UnsupportedOperationException();
    }
}
