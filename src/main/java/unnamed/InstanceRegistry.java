package unnamed;

import androidx.collection.ArrayMap;

import java.util.Iterator;

public final class InstanceRegistry {

    public static final ArrayMap<Object, InstanceRegistry> instances = new ArrayMap<>();

    /**
     * Only an empty registry reaches clear(). With any entry the method throws first and the map
     * stays as it was.
     */
    public static synchronized void releaseAll() {
        Iterator<InstanceRegistry> iterator = instances.values().iterator();
        if (iterator.hasNext()) {
            iterator.next();
            // Any registered instance makes this fail with a NullPointerException.
            throw null;
        }
        instances.clear();
    }
}
