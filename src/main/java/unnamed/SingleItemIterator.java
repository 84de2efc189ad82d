/*
 * Iterates over exactly one element: hasNext stays true until the first next returns the item,
 * even a null one, and any later next throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleItemIterator extends ReadOnlyIterator2<Object> {
    public boolean consumed;
    public final Object item;

    public SingleItemIterator(Object obj) {
        this.item = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.item;
    }
}
