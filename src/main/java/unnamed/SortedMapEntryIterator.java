/*
 * Walks a map's array entries by index, then its overflow map's entries through an iterator
 * created on first use, and can remove the last returned entry. position is the index of the last
 * array entry returned. remove lowers it after removeAt, so the next call to next does not skip
 * the entry that shifted into that index.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SortedMapEntryIterator implements Iterator {
    public boolean canRemove;
    public Iterator overflowIterator;

    public final SortedArrayMap map;
    public int position;

    public SortedMapEntryIterator(SortedArrayMap map) {
        this.map = map;
        // Starting at -1 makes the first next() return index 0.
        position = -1;
    }

    public final Iterator getOverflowIterator() {
        if (overflowIterator == null) {
            overflowIterator = this.map.overflow.entrySet().iterator();
        }
        return overflowIterator;
    }

    @Override
    public boolean hasNext() {
        if ((position + 1) < map.entries.size()) {
            return true;
        }
        if (!map.overflow.isEmpty()) {
            return getOverflowIterator().hasNext();
        }
        return false;
    }

    @Override
    public Object next() {
        canRemove = true;
        int nextPosition = ++position;
        if (nextPosition < map.entries.size()) {
            return (Map.Entry) map.entries.get(position);
        }
        return (Map.Entry) getOverflowIterator().next();
    }

    @Override
    public void remove() {
        // Removal is allowed once per next(); canRemove is cleared below.
        if (!canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        canRemove = false;
        int maxArraySize = SortedArrayMap.MAX_ARRAY_SIZE;
        // The map must be made mutable before an entry is removed from either the array or the
        // overflow map.
        map.ensureMutable();

        // If current position is inside entries array
        if (position < map.entries.size()) {
            map.removeAt(position--);
        } else {
            getOverflowIterator().remove();
        }
    }
}
