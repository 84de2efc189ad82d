package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks an ArraySortedMap's entries in key order: the sorted list first, then the overflow map.
 * remove() takes out the entry last returned.
 */
public final class MapEntryIterator implements Iterator<Map.Entry> {
    public final ArraySortedMap map;
    public int pos = -1;
    public boolean nextCalledBeforeRemove;
    public Iterator<Map.Entry> overflowIterator;

    public MapEntryIterator(ArraySortedMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return pos + 1 < map.entryList.size()
                || (!map.overflowMap.isEmpty() && overflowIterator().hasNext());
    }

    @Override
    public Map.Entry next() {
        nextCalledBeforeRemove = true;
        if (++pos < map.entryList.size()) {
            return (Map.Entry) map.entryList.get(pos);
        }
        if (map.overflowMap.isEmpty()) {
            throw new NoSuchElementException();
        }
        return overflowIterator().next();
    }

    @Override
    public void remove() {
        if (!nextCalledBeforeRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        nextCalledBeforeRemove = false;
        map.checkMutable();
        if (pos < map.entryList.size()) {
            map.removeEntryAt(pos--);
        } else {
            overflowIterator().remove();
        }
    }

    /** Made on first use, after the list is exhausted, so it sees the overflow map as it is then. */
    public Iterator<Map.Entry> overflowIterator() {
        if (overflowIterator == null) {
            overflowIterator = map.overflowMap.entrySet().iterator();
        }
        return overflowIterator;
    }
}
