/*
 * Holds a map. The int constructor, used for EMPTY, gives Collections.emptyMap, which cannot be
 * modified. The no-argument constructor gives a new mutable HashMap. The volatile instance slot is
 * not assigned here.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapHolder2 {
    public final Map map;

    public static volatile MapHolder2 instance;

    public static final MapHolder2 EMPTY = new MapHolder2(0);

    public MapHolder2(int ignored) {
        map = Collections.emptyMap();
    }

    public MapHolder2() {
        this.map = new HashMap<>();
    }
}
