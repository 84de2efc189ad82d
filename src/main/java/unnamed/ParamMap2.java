package unnamed;

import java.util.LinkedHashMap;

/**
 * Named parameters (of a deep link or a report), in the order they were given.
 */
public final class ParamMap2<K, V> extends LinkedHashMap<K, V> {

    /** A map of count pairs, read from keysAndValues as key, value, key, value... */
    @SuppressWarnings("unchecked")
    public static <K, V> ParamMap2<K, V> of(int count, Object[] keysAndValues) {
        if (keysAndValues.length < 2 * count) {
            throw new IllegalArgumentException(count + " pairs need " + 2 * count + " values, got " + keysAndValues.length);
        }
        ParamMap2<K, V> map = new ParamMap2<>();
        for (int i = 0; i < count; i++) {
            map.put((K) keysAndValues[2 * i], (V) keysAndValues[2 * i + 1]);
        }
        return map;
    }
}
