/*
 * Wraps a raw Map: the no-argument constructor gives a new mutable HashMap, while the int
 * constructor ignores its argument and holds an immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapHolder {
    public static volatile MapHolder instance;
    public static final MapHolder EMPTY = new MapHolder(0);
    public Map map;

    public MapHolder() {
        // The new map is stored.
        this.map = new HashMap();
    }

    public MapHolder(int i) {
        this.map = Collections.emptyMap();
    }
}
