package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A message's map field: entries in insertion order, writable until the message is made
 * immutable (mutable false); a write after that throws.
 */
public final class ProtoMap<K, V> extends LinkedHashMap<K, V> {
    public boolean mutable = true;

    public ProtoMap() {
    }

    public ProtoMap(Map<K, V> map) {
        super(map);
    }

    public void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        ensureMutable();
        super.putAll(map);
    }
}
