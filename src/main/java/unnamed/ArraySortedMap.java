/*
 * A sorted map that keeps up to maxArraySize of its smallest entries in a sorted array list and
 * the rest in a TreeMap overflow. Inserting into a full array pushes its last entry into the
 * overflow, and removing from the array pulls the first overflow entry back, so every array key
 * stays below every overflow key. Lookups binary-search the array before asking the overflow. Both
 * stores start as shared empty collections and are replaced by mutable ones on the first write.
 * makeImmutable wraps the overflow and makes this class's mutators throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class ArraySortedMap<K extends Comparable<K>, V> extends AbstractMap {

    public static final int DEFAULT_VALUE = 0;

    public final int maxArraySize;
    public List<ArrayEntry<K, V>> entryList;
    public Map<K, V> overflowMap;
    /**
     * Created on the first entrySet call and reused afterwards.
     */
    public volatile MapEntrySet entrySetCache;
    public boolean immutable;
    /**
     * A descending view of the overflow. getOverflowMap replaces it together with overflowMap, so
     * both always refer to the same TreeMap.
     */
    public Map<K, V> descendingOverflowMap;

    /**
     * Starts with the shared empty list and maps, so a map that is never written allocates no
     * storage.
     */
    public ArraySortedMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
        this.entryList = Collections.emptyList();
        this.overflowMap = Collections.emptyMap();
        this.descendingOverflowMap = Collections.emptyMap();
    }

    /**
     * Returns the array index of the key, or -(insertion point + 1) if the array does not hold it.
     */
    public final int indexOf(K key) {
        // First, check the array to see if it contains the key
        int low = 0;
        // The last array key is checked first, so a key above it returns -(size + 1) at once. For
        // example, with keys [2, 5, 9], key 12 returns -4, an insertion point of 3.
        int high = entryList.size() - 1;
        if (high >= 0) {
            // Optimization: check if the key is contained in the array at the last position
            int cmp = key.compareTo(entryList.get(high).key);
            if (cmp > 0) {
                return -(high + 2);
            } else if (cmp == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            ArrayEntry<K, V> current = entryList.get(mid);
            int cmp = key.compareTo(current.key);
            if (cmp < 0) {
                high = mid - 1;
                continue;
            }
            if (cmp > 0) {
                low = mid + 1;
                continue;
            }
            return mid;
        }
        // Here low is the insertion point, encoded as -(low + 1) so that point 0 is still
        // negative. For example, with [2, 5, 9], key 6 ends with low 2 and returns -3.
        return -(low + 1);
    }

    @Override
    public final Object put(Object key, Object value) {
        Comparable comparableKey = (Comparable) key;
        return putInSorted((K) comparableKey, (V) value);
    }

    public final V putInSorted(K key, V value) {
        checkMutable();
        int index = indexOf(key);
        if (index >= 0) {
            return entryList.get(index).setValue(value);
        }
        checkMutable();
        // The first insert replaces the shared empty list with an ArrayList presized to
        // maxArraySize.
        if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
            entryList = new ArrayList<>(maxArraySize);
        }
        // Decodes the insertion point from indexOf; for example, -3 gives 2.
        int insertionPoint = (-(index)) - 1;
        // An insertion point at or past maxArraySize means the array is full and the key is larger
        // than every array key, so it goes straight to the overflow.
        if (insertionPoint >= maxArraySize) {
            return getOverflowMap().put(key, value);
        }
        // A full array evicts its largest entry into the overflow before the insert, so the array
        // size stays at maxArraySize. For example, with max 2 and array [1, 5], putting 3 moves 5
        // to the overflow and leaves [1, 3].
        if (entryList.size() == maxArraySize) {
            ArrayEntry<K, V> lastEntry = entryList.remove(maxArraySize - 1);
            ((Map) getOverflowMap()).put(lastEntry.key, lastEntry.value);
        }
        entryList.add(insertionPoint, new ArrayEntry<>(this, key, value));
        return null;
    }

    /**
     * Returns the number of entries held in the array.
     */
    public final int getArraySize() {
        return entryList.size();
    }

    public final Map.Entry<K, V> getEntryAt(int index) {
        return entryList.get(index);
    }

    /**
     * Returns the overflow map, replacing an empty one with a mutable {@link TreeMap} and
     * updating {@link #descendingOverflowMap} to match.
     */
    public final SortedMap<K, V> getOverflowMap() {
        checkMutable();
        if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
            TreeMap<K, V> treeMap = new TreeMap<>();
            overflowMap = treeMap;
            descendingOverflowMap = treeMap.descendingMap();
        }
        return (SortedMap<K, V>) overflowMap;
    }

    /**
     * Clears the existing stores in place, so the ArrayList and TreeMap already allocated are kept
     * for later writes.
     */
    @Override
    public final void clear() {
        checkMutable();
        if (!entryList.isEmpty()) {
            entryList.clear();
        }
        if (!overflowMap.isEmpty()) {
            overflowMap.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {

        Comparable comparable = (Comparable) key;
        return indexOf((K) comparable) >= 0 || overflowMap.containsKey(comparable);
    }

    /**
     * Removes the array entry at index i and moves the first overflow entry, if any, into the array.
     *
     * @return The value of the entry that was removed.
     */
    public final V removeEntryAt(int i) {
        checkMutable();
        V value = entryList.remove(i).value;
        // The overflow's first key is its smallest, and it is larger than every array key, so
        // appending it at the end keeps the array sorted and full.
        if (!overflowMap.isEmpty()) {
            Iterator<Entry<K, V>> iterator = getOverflowMap().entrySet().iterator();
            Entry<K, V> next = iterator.next();
            entryList.add(new ArrayEntry<>(this, next.getKey(), next.getValue()));
            iterator.remove();
        }
        return value;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new MapEntrySet(this);
        }
        return entrySetCache;
    }

    /**
     * When both maps split at the same array size, the array entries are compared in order and the
     * overflows are compared after that. When the splits differ, the whole entry sets are
     * compared, and other map types use AbstractMap equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArraySortedMap)) {
            return super.equals(obj);
        }


        ArraySortedMap<?, ?> other = (ArraySortedMap<?, ?>) obj;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int arraySize = getArraySize();
        if (arraySize != other.getArraySize()) {
            return entrySet().equals(other.entrySet());
        }
        for (int i = 0; i < arraySize; i++) {
            if (!getEntryAt(i).equals(other.getEntryAt(i))) {
                return false;
            }
        }
        // The overflows are compared only when there are entries beyond the array part.
        if (arraySize != size) {
            return overflowMap.equals(other.overflowMap);
        }
        return true;
    }

    public final Iterable<Map.Entry<K, V>> getOverflowEntries() {
        if (overflowMap.isEmpty()) {
            return (Iterable<Map.Entry<K, V>>) (Iterable) EmptyIterables.EMPTY;
        }
        return overflowMap.entrySet();
    }

    @Override
    public final V get(Object key) {
        Comparable comparable = (Comparable) key;
        int index = indexOf((K) comparable);
        return index >= 0 ? entryList.get(index).value : overflowMap.get(comparable);
    }

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int hashCode() {
        int arraySize = getArraySize();
        int hashCode = 0;
        for (int i = 0; i < arraySize; i++) {
            hashCode += entryList.get(i).hashCode();
        }
        // Sums the array entry hashes and adds the overflow map's hash, which for a Map is the sum
        // of its entry hashes.
        return overflowMap.size() > 0 ? hashCode + overflowMap.hashCode() : hashCode;
    }

    /**
     * Wraps a non-empty overflow and its descending view as unmodifiable and sets the flag that
     * checkMutable tests; calling it a second time does nothing.
     */
    public void makeImmutable() {
        if (!immutable) {
            overflowMap = overflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflowMap);
            descendingOverflowMap = descendingOverflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(descendingOverflowMap);
            immutable = true;
        }
    }

    @Override
    public final V remove(Object key) {
        checkMutable();
        Comparable comparable = (Comparable) key;
        int index = indexOf((K) comparable);
        if (index >= 0) {
            return removeEntryAt(index);
        }
        if (overflowMap.isEmpty()) {
            return null;
        }
        return overflowMap.remove(comparable);
    }

    @Override
    public final int size() {
        return entryList.size() + overflowMap.size();
    }
}
