package unnamed;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A record of numbered fields (a usage report's message and its entries), each set with its wire
 * kind. get(index) reads a field; the MapField and ListField views write into the map or list a
 * field already holds.
 */
public class DataRecord {
    public final HashMap<Integer, Object> values = new HashMap<>();
    public final HashMap<Integer, Integer> kinds = new HashMap<>();

    /** The field's value, or null when it was never set. */
    public final Object get(int index) {
        return values.get(index);
    }

    public final void set(int index, int kind, Object value) {
        values.put(index, value);
        kinds.put(index, kind);
    }

    public final void setNumber(int index, int kind, Number value) {
        set(index, kind, value);
    }

    /** A field of kind 1 holding a long (ClassLoaderHelper.newTimestamped's creation time). */
    public final void setLong(int index, long value) {
        set(index, 1, value);
    }

    /** The map a field holds, put into in place. */
    public class MapField<K, V> extends AbstractMap<K, V> {
        public final int index;
        public final Map<K, V> map;

        public MapField(int index, Map<K, V> map) {
            this.index = index;
            this.map = map;
        }

        @Override
        public V put(K key, V value) {
            return map.put(key, value);
        }

        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            return map.entrySet();
        }
    }

    /** The list a field holds, added to in place. */
    public class ListField<E> extends AbstractList<E> {
        public final int index;
        public final List<E> list;

        public ListField(int index, List<E> list) {
            this.index = index;
            this.list = list;
        }

        @Override
        public E get(int position) {
            return list.get(position);
        }

        @Override
        public int size() {
            return list.size();
        }

        @Override
        public void add(int position, E element) {
            list.add(position, element);
        }
    }
}
