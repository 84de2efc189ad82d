/*
 * Wraps an iterator over map entries so that each entry whose value is a LazyValue comes back
 * wrapped in a LazyValueEntry. hasNext and remove pass straight through to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator<K> implements Iterator {
    public final Iterator<Map.Entry<K, Object>> entries;

    public EntryIterator(Iterator<Map.Entry<K, Object>> it) {
        this.entries = it;
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public final void remove() {
        this.entries.remove();
    }

    @Override
    public final Object next() {
        Map.Entry<K, Object> next = this.entries.next();
        return next.getValue() instanceof LazyValue ? new LazyValueEntry<>(next) : next;
    }
}
