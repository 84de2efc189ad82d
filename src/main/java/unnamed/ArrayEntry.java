package unnamed;

import java.util.Map;

/** One entry of the array part of an ArraySortedMap, ordered by key; setting a value checks the map is mutable. */
public final class ArrayEntry<K extends Comparable<K>, V> implements Map.Entry<K, V>, Comparable<ArrayEntry<K, V>> {
    public final ArraySortedMap<K, V> map;
    public final K key;
    public V value;

    public ArrayEntry(ArraySortedMap<K, V> map, K key, V value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return this.key;
    }

    @Override
    public V getValue() {
        return this.value;
    }

    @Override
    public V setValue(V newValue) {
        this.map.checkMutable();
        V old = this.value;
        this.value = newValue;
        return old;
    }

    @Override
    public int compareTo(ArrayEntry<K, V> other) {
        return this.key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
        return equalsOrBothNull(this.key, other.getKey()) && equalsOrBothNull(this.value, other.getValue());
    }

    @Override
    public int hashCode() {
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }

    private static boolean equalsOrBothNull(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
