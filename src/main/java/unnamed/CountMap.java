package unnamed;

import java.util.HashMap;

/** A map of counts by key; size is the number of keys (AdCounterIncrement caps it). */
public final class CountMap {
    private final HashMap<String, Object> entries = new HashMap<>();
    public int size;

    public boolean isEmpty() {
        return size == 0;
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        return entries.getOrDefault(key, defaultValue);
    }

    public Object put(String key, Object value) {
        Object previous = entries.put(key, value);
        size = entries.size();
        return previous;
    }
}
