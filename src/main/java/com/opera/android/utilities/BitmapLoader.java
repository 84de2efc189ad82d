package com.opera.android.utilities;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The image loader the main menu and the settings hand to AvatarLoader: its engine keeps the most
 * recently loaded entry (a request for that key completes at once) and queues the callbacks of
 * other keys under their key. What loads the queued keys, no caller tells.
 */
public final class BitmapLoader {
    public final Engine engine = new Engine();

    public static final class Engine {
        public final Cache cache = new Cache();
        public final Pending pending = new Pending();
    }

    public static final class Cache {
        /** The most recently loaded entry, or null. */
        public Entry lastEntry;
    }

    public static final class Entry {
        /** The key the entry was loaded under (an avatar's URL). */
        public final String key;

        public Entry(String key) {
            this.key = key;
        }
    }

    /** The callbacks waiting for each key, in the order they were queued. */
    public static final class Pending {
        public final HashMap<String, List<Callback>> waiting = new HashMap<>();

        public void enqueue(String key, Callback callback) {
            List<Callback> list = waiting.get(key);
            if (list == null) {
                list = new ArrayList<>();
                waiting.put(key, list);
            }
            list.add(callback);
        }
    }
}
