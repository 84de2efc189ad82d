/*
 * A linked map with an extra HashMap index from key to list entry. Lookups use the index instead
 * of walking the list, and the linked entries keep insertion order.
 */
package unnamed;

import java.util.HashMap;

public final class IndexedLinkedMap<K, V> extends IterableLinkedMap<K, V> {
    public final HashMap<K, IterableLinkedMap.Entry<K, V>> index = new HashMap<>();

    @Override
    public final IterableLinkedMap.Entry<K, V> getEntry(K k) {
        return this.index.get(k);
    }

    @Override
    public final V putIfAbsent(K k, V v) {
        // A key already present keeps its old value, which is returned. A new key is added at the
        // end of the list and indexed, and null is returned.
        IterableLinkedMap.Entry<K, V> existing = getEntry(k);
        if (existing != null) {
            return existing.value;
        }
        HashMap<K, IterableLinkedMap.Entry<K, V>> hashMap = this.index;
        IterableLinkedMap.Entry newEntry = new IterableLinkedMap.Entry<>(k, v);
        this.size++;
        IterableLinkedMap.Entry<K, V> last = this.end;
        if (last == null) {
            this.start = newEntry;
            this.end = newEntry;
        } else {
            last.next = newEntry;
            newEntry.previous = last;
            this.end = newEntry;
        }
        hashMap.put(k, newEntry);
        return null;
    }

    @Override
    public final V remove(K k) {
        V removed = super.remove(k);
        // Removing the index entry as well keeps getEntry from finding an entry that is no longer
        // in the list.
        this.index.remove(k);
        return removed;
    }
}
