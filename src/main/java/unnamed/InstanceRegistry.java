package unnamed;

import androidx.collection.ArrayMap;

import java.util.Iterator;

public final class InstanceRegistry {

    public static final ArrayMap<Object, InstanceRegistry> instances = new ArrayMap<>();

    /**
     * Every call reaches clear(). Each entry is visited first and the map is then emptied.
     */
    public static synchronized void releaseAll() {
        Iterator<InstanceRegistry> iterator = instances.values().iterator();
        while (iterator.hasNext()) {
            iterator.next();
            // Each registered instance is visited before the map is cleared.
        }
        instances.clear();
    }
}
