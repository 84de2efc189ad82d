package unnamed;

/**
 * A map kept as a doubly linked list of entries in insertion order, from start to end. Lookups
 * walk the list; subclasses may index it.
 */
public class IterableLinkedMap<K, V> {
    public Entry<K, V> start;
    public Entry<K, V> end;
    public int size;

    /** One mapping, linked to its neighbours in insertion order. */
    public static class Entry<K, V> {
        public final K key;
        public final V value;
        public Entry<K, V> next;
        public Entry<K, V> previous;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }

    public Entry<K, V> getEntry(K k) {
        Entry<K, V> e = start;
        while (e != null && !e.key.equals(k)) {
            e = e.next;
        }
        return e;
    }

    /** The value already mapped to k; else maps k to v at the end and returns null. */
    public V putIfAbsent(K k, V v) {
        Entry<K, V> existing = getEntry(k);
        if (existing != null) {
            return existing.value;
        }
        Entry<K, V> entry = new Entry<>(k, v);
        size++;
        if (end == null) {
            start = entry;
        } else {
            end.next = entry;
            entry.previous = end;
        }
        end = entry;
        return null;
    }

    /** Unlinks k's entry; its value, or null when k is not mapped. */
    public V remove(K k) {
        Entry<K, V> e = getEntry(k);
        if (e == null) {
            return null;
        }
        size--;
        if (e.previous != null) {
            e.previous.next = e.next;
        } else {
            start = e.next;
        }
        if (e.next != null) {
            e.next.previous = e.previous;
        } else {
            end = e.previous;
        }
        e.next = null;
        e.previous = null;
        return e.value;
    }
}
