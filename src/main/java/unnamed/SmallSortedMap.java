package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A map sorted by key that keeps its first (smallest) entries in an array list and the rest in a
 * tree map. Once made immutable (markImmutable) it throws on every change.
 */
public class SmallSortedMap extends AbstractMap<Comparable, Object> {
    public static final int defaultArraySize = 16;

    public final int maxArraySize;
    /** The smallest entries, sorted. */
    public final List<Entry> entryList;
    /** The entries past the array, sorted. */
    public final SortedMap<Comparable, Object> overflowEntries;
    /** Whether the map has been made immutable. */
    public boolean isImmutable;

    public SmallSortedMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
        this.entryList = new ArrayList<>(maxArraySize);
        this.overflowEntries = new TreeMap<>();
    }

    /** One entry of the array part. */
    public final class Entry implements Map.Entry<Comparable, Object>, Comparable<Entry> {
        public final Comparable key;
        public Object value;

        public Entry(Comparable key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public Comparable getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public Object setValue(Object newValue) {
            checkMutable();
            Object old = value;
            value = newValue;
            return old;
        }

        @Override
        public int compareTo(Entry other) {
            return key.compareTo(other.key);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
            return equal(key, other.getKey()) && equal(value, other.getValue());
        }

        @Override
        public int hashCode() {
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public final void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** Makes the map immutable. */
    public void markImmutable() {
        isImmutable = true;
    }

    /** The number of entries in the array part. */
    public final int getNumArrayEntries() {
        return entryList.size();
    }

    /** The array entry at i. */
    public final Map.Entry<Comparable, Object> getArrayEntryAt(int i) {
        return entryList.get(i);
    }

    /** The overflow entries, in key order. */
    public final Iterable<Map.Entry<Comparable, Object>> getOverflowEntries() {
        return overflowEntries.isEmpty() ? Collections.emptySet() : overflowEntries.entrySet();
    }

    /** The array index of key, or -(insertion point) - 1. */
    private int binarySearch(Comparable key) {
        int low = 0;
        int high = entryList.size() - 1;
        if (high >= 0) {
            int cmp = key.compareTo(entryList.get(high).key);
            if (cmp > 0) {
                return -(high + 2);
            } else if (cmp == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = key.compareTo(entryList.get(mid).key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    @Override
    public Object put(Comparable key, Object value) {
        checkMutable();
        int index = binarySearch(key);
        if (index >= 0) {
            return entryList.get(index).setValue(value);
        }
        int insert = -(index + 1);
        if (insert >= maxArraySize) {
            return overflowEntries.put(key, value);
        }
        if (entryList.size() == maxArraySize) {
            // The largest array entry moves to the overflow to make room.
            Entry last = entryList.remove(maxArraySize - 1);
            overflowEntries.put(last.key, last.value);
        }
        entryList.add(insert, new Entry(key, value));
        return null;
    }

    @Override
    public Object get(Object key) {
        Comparable comparable = (Comparable) key;
        int index = binarySearch(comparable);
        return index >= 0 ? entryList.get(index).value : overflowEntries.get(comparable);
    }

    @Override
    public boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        return binarySearch(comparable) >= 0 || overflowEntries.containsKey(comparable);
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        Comparable comparable = (Comparable) key;
        int index = binarySearch(comparable);
        if (index >= 0) {
            return removeArrayEntryAt(index);
        }
        return overflowEntries.isEmpty() ? null : overflowEntries.remove(comparable);
    }

    /** Removes the array entry at index; the smallest overflow entry moves into the array. */
    public final Object removeArrayEntryAt(int index) {
        checkMutable();
        Object removed = entryList.remove(index).value;
        if (!overflowEntries.isEmpty()) {
            Iterator<Map.Entry<Comparable, Object>> it = overflowEntries.entrySet().iterator();
            Map.Entry<Comparable, Object> first = it.next();
            entryList.add(new Entry(first.getKey(), first.getValue()));
            it.remove();
        }
        return removed;
    }

    @Override
    public int size() {
        return entryList.size() + overflowEntries.size();
    }

    @Override
    public void clear() {
        checkMutable();
        entryList.clear();
        overflowEntries.clear();
    }

    @Override
    public Set<Map.Entry<Comparable, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Comparable, Object>>() {
            @Override
            public Iterator<Map.Entry<Comparable, Object>> iterator() {
                return new SmallSortedMapIterator(SmallSortedMap.this);
            }

            @Override
            public int size() {
                return SmallSortedMap.this.size();
            }
        };
    }
}
