package unnamed;

import java.util.Map;

/** A map entry whose value is held lazily: reading the value makes it. */
public final class LazyValueEntry<K, V> implements Map.Entry<K, V> {
    public final Map.Entry<K, Object> entry;

    public LazyValueEntry(Map.Entry<K, Object> entry) {
        this.entry = entry;
    }

    @Override
    public K getKey() {
        return entry.getKey();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V getValue() {
        Object value = entry.getValue();
        return (V) (value instanceof LazyValue ? ((LazyValue<?>) value).get() : value);
    }

    @Override
    public V setValue(V value) {
        throw new UnsupportedOperationException("A lazily held value can't be replaced");
    }
}
