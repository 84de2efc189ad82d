/*
 * Iterates a SparseArray's values by index from 0 to size() − 1, which follows ascending key
 * order. Keys are never returned, and removal is refused.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import android.util.SparseArray;

import java.util.Iterator;

// SparseArray wrapper implementing the standard {@link java.util.Iterator} interface.
public final class SparseArrayIterator
        implements Iterator<Object>, KMappedMarker
{
    public final SparseArray<Object> array;
    /**
     * Index of the next value to return; it starts at 0.
     */
    public int index;

    public SparseArrayIterator(SparseArray<Object> array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        // size() is read on every call, so entries added or removed during iteration change what
        // is still returned.
        return index < array.size();
    }

    @Override
    public final Object next() {
        // next does not check hasNext itself, so callers must check before each call.
        return array.valueAt(index++);
    }

    @Override
    public final void remove() {
        // We operate on a read-only collection.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
