/*
 * A LinkedHashMap that keeps insertion order and rejects null keys and values. It can be frozen
 * through its mutable flag, after which clear, put, putAll and remove throw
 * UnsupportedOperationException. Equality and hashing compare byte array values by content rather
 * than by identity, and hashing does the same for byte array keys. EMPTY is a shared instance that
 * is frozen from the start.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V> {

    // Create our EMPTY constant
    public static final ImmutableLinkedMap<?, ?> EMPTY;
    static {
        EMPTY = new ImmutableLinkedMap<Object, Object>();
        // Frozen right after creation, so every guarded mutator on the shared instance throws.
        ImmutableLinkedMap.EMPTY.mutable = false;
    }

    /**
     * Instances start mutable, and only the guarded methods below consult this flag.
     */
    public boolean mutable = true;

    public ImmutableLinkedMap() {
    }

    public ImmutableLinkedMap(Map<? extends K, ? extends V> map) {
        super(map);
    }

    public final void checkMutable() {
        if (!mutable) throw new UnsupportedOperationException();
    }

    public void clear() {
        checkMutable();
        super.clear();
    }

    /**
     * An empty map returns the shared empty set instead of the map's own entry view.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        return isEmpty()
                ? Collections.<Map.Entry<K, V>>emptySet()
                : super.entrySet();
    }

    /**
     * Keys are looked up through the other map, so its own key rules apply. Values added through
     * put or putAll are never null, so value.equals below has a non-null receiver.
     */
    public boolean equals(Object object) {
        if (!(object instanceof Map)) return false;
        Map map = (Map) object;
        if (this == map) return true;
        if (size() != map.size()) return false;
        for (Map.Entry entry : entrySet()) {
            if (!map.containsKey(entry.getKey())) return false;
            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            if (value instanceof byte[] && otherValue instanceof byte[]) {
                // Use matching array logic
                if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) return false;
            } else {
                if (!value.equals(otherValue)) return false;
            }
        }
        return true;
    }

    /**
     * Key and value hashes are combined by XOR and summed, so entry order does not matter. A byte
     * array hashes by content: start with its length, then multiply by 31 and add each byte, and a
     * result of 0 becomes 1. For {1, 2}: 2*31+1 = 63, then 63*31+2 = 1955.
     */
    public int hashCode() {
        int result = 0;
        for (Map.Entry entry : entrySet()) {
            Object key = entry.getKey();
            int keyHash;
            if (key instanceof byte[]) {
                byte[] ba = (byte[]) key;
                keyHash = ba.length;
                for (int i = 0; i < ba.length; i++) {
                    keyHash = keyHash * 31 + ba[i];
                }
                keyHash = (keyHash == 0) ? 1 : keyHash;
            } else {
                keyHash = key.hashCode();
            }

            Object value = entry.getValue();
            int valueHash;
            if (value instanceof byte[]) {
                byte[] ba = (byte[]) value;
                valueHash = ba.length;
                for (int i = 0; i < ba.length; i++) {
                    valueHash = valueHash * 31 + ba[i];
                }
                valueHash = (valueHash == 0) ? 1 : valueHash;
            } else {
                valueHash = value.hashCode();
            }

            result += keyHash ^ valueHash;
        }
        return result;
    }

    /**
     * @throws NullPointerException when k or v is null.
     */
    public V put(K k, V v) {
        checkMutable();
        k.getClass(); // Null check
        v.getClass(); // Null check
        return super.put(k, v);
    }

    /**
     * @throws NullPointerException when a key or value is null.
     */
    public void putAll(Map<? extends K, ? extends V> otherMap) {
        // Every key and value is checked before super.putAll, so a null anywhere throws before any
        // entry is added.
        checkMutable();
        for (Object key : otherMap.keySet()) {
            key.getClass(); // Null check
            otherMap.get(key).getClass(); // Null check
        }
        super.putAll(otherMap);
    }

    public V remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
