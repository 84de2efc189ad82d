package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The map of a map field of a message: changeable until it is made immutable. */
public final class LockableMap<K, V> extends LinkedHashMap<K, V> {
    /** The shared empty map, which cannot be changed. */
    public static final LockableMap EMPTY;

    static {
        EMPTY = new LockableMap();
        EMPTY.mutable = false;
    }

    public boolean mutable = true;

    public LockableMap() {
    }

    public LockableMap(Map<K, V> map) {
        super(map);
    }

    public void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        checkMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        super.putAll(map);
    }

    @Override
    public V remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }
}
