package com.opera.android.utilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A key-value store whose listeners hear each entry put into it (ResultRouter's default kind hands
 * an entry to a listener).
 */
public class ObservableStore<T> {
    /** One stored value under its key. */
    public static final class Entry {
        public final String key;
        public final Object value;

        public Entry(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /** Hears each entry put into the store. */
    public interface Listener {
        void onEntry(Entry entry);
    }

    public final Map<String, T> values = new LinkedHashMap<>();
    public final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public T get(String key) {
        return values.get(key);
    }

    public void put(String key, T value) {
        values.put(key, value);
        Entry entry = new Entry(key, value);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEntry(entry);
        }
    }
}
