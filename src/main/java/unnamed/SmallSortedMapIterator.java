/*
 * Walks a SmallSortedMap's entries: first the array-backed entryList by index, then
 * overflowEntries through an iterator created on first need. remove works on whichever part the
 * last entry came from.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SmallSortedMapIterator implements Iterator {

    public final SmallSortedMap map;
    public int position;
    public boolean removable;
    public Iterator entryIterator;

    public SmallSortedMapIterator(SmallSortedMap map) {
        this.map=map;
        // Starting at -1 makes the first next() read index 0.
        position = -1;
    }

    public final Iterator getEntryIterator() {
        if (entryIterator == null) {
            entryIterator = map.overflowEntries.entrySet().iterator();
        }
        return entryIterator;
    }

    @Override
    public boolean hasNext() {
        // The overflow iterator is touched only when overflowEntries is non-empty, so it is not
        // created needlessly.
        return (position + 1 < map.entryList.size()) || (!map.overflowEntries.isEmpty() && getEntryIterator().hasNext());
    }

    @Override
    public Object next() {
        removable = true;
        position=position+1;
        if (position< map.entryList.size()) {
            return (Map.Entry) map.entryList.get(position);
        }
        return (Map.Entry) getEntryIterator().next();
    }

    @Override
    public void remove() {
        // Each next() allows at most one remove().
        if (!removable) {
            throw new IllegalStateException("remove() was called before next()");
        }
        removable = false;
        int arraySize = SmallSortedMap.defaultArraySize;
        map.checkMutable();
        if (position < map.entryList.size()) {
            // The index is post-decremented so the next call reads the entry that shifted into the
            // freed slot. Example: removing at 2 sets position to 1, and next reads the old index
            // 3, now at 2.
            map.removeArrayEntryAt(position--);
        } else {
            getEntryIterator().remove();
        }
    }
}
