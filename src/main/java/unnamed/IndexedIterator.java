/*
 * Wraps an iterator so that each element comes back paired with its position, counted from 0.
 * Removal is refused, because the view is read-only.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedIterator<T> implements Iterator<IndexedValue<T>>, KMappedMarker {
    public final Iterator<T> iterator;
    public int index;

    public IndexedIterator(Iterator<? extends T> iterator) {
        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public IndexedValue<T> next() {
        int index = this.index;
        this.index = index + 1;
        // The counter is advanced first; a negative value means it wrapped past Integer.MAX_VALUE,
        // and that case goes to ArrayUtils.throwIndexOverflow.
        if (index < 0) {
            ArrayUtils.throwIndexOverflow();
        }

        // If the wrapped iterator throws here, the index has already been advanced.
        T next = this.iterator.next();

        return new IndexedValue<>(index, next);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
