package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A view of one map field of a record (ConfigMessage's getEntryList): reads and writes go to the
 * stored map itself.
 */
public final class ChangeTrackingMap<K, V> extends AbstractMap<K, V> {
    /** The index of the record field the map belongs to. */
    public final int fieldIndex;
    public final Map<K, V> map;

    public ChangeTrackingMap(int fieldIndex, Map<K, V> map) {
        this.fieldIndex = fieldIndex;
        this.map = map;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public V remove(Object key) {
        return map.remove(key);
    }
}
