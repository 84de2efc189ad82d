/*
 * Read-only ListIterator over a ReadOnlyStringList's delegate, starting at the given index.
 * Navigation calls pass straight to the delegate's iterator. add, set and remove always throw
 * UnsupportedOperationException, so the list cannot be changed through this iterator.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableStringListIterator implements ListIterator {
    public final ListIterator<String> iterator;

    public ImmutableStringListIterator(ReadOnlyStringList collection, int i) {
        // Follows List.listIterator, so an index below 0 or above the size throws
        // IndexOutOfBoundsException.
        this.iterator = collection.delegate.listIterator(i);
    }

    public final void add(Object obj) {
        // The cast runs before the throw, so a non-String argument fails with ClassCastException
        // instead.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    public final Object next() {
        return this.iterator.next();
    }

    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    public final Object previous() {
        return this.iterator.previous();
    }

    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object obj) {
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }
}
