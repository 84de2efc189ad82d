package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map state that records whether it was changed since it was last handed out; an unchanged
 * map may be shared, so it is copied before its first change (see StateOperations).
 */
public final class TrackedMap<K, V> extends LinkedHashMap<K, V> {
    /** The empty state new states start from; never changed. */
    public static final TrackedMap EMPTY = new TrackedMap();

    public boolean modified;

    public TrackedMap() {
    }

    public TrackedMap(Map<? extends K, ? extends V> map) {
        super(map);
    }

    public final void markModified() {
        modified = true;
    }
}
