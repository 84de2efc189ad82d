/*
 * Base for read-only map entries: subclasses supply getKey and getValue, and the final equals,
 * hashCode and toString use only those two. An entry therefore equals any Map.Entry with matching
 * key and value, and setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
    @Override
    public abstract K getKey();

    @Override
    public abstract V getValue();

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry otherEntry = (Map.Entry) other;
        return Equality.areEqual(getKey(), otherEntry.getKey())
                && Equality.areEqual(getValue(), otherEntry.getValue());
    }

    /**
     * XORs the two hashes, counting null as 0, as Map.Entry requires; key hash 6 and value hash 3
     * give 5.
     */
    @Override // java.util.Map.Entry
    public final int hashCode() {
        K key = getKey();
        int keyHash = key == null ? 0 : key.hashCode();
        V value = getValue();
        return keyHash ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public V setValue(V newValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        String key = String.valueOf(getKey());
        String value = String.valueOf(getValue());
        return MojoCodec.concat(value.length() + key.length() + 1, key, "=", value);
    }
}
