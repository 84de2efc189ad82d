/*
 * Supplies next() and remove() for iterators over an indexed collection; next() casts this to
 * CollectionIterator, so every subclass must be one.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator2 implements Iterator {
    @Override
    public final Object next() {
        IndexedIterator2 iterator = this;
        CollectionIterator iteratorSafeCast = (CollectionIterator) iterator;
        int indexCurrent = iteratorSafeCast.index;
        int size = iteratorSafeCast.size;
        if (indexCurrent >= size) {
            throw new NoSuchElementException();
        } else {
            // index is advanced before the element at the old index is returned.
            iteratorSafeCast.index = indexCurrent + 1;
            return iteratorSafeCast.collection.elementAt(indexCurrent);
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
