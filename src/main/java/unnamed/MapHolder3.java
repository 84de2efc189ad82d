/*
 * Wraps one raw HashMap, which is created empty along with the holder.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder3 {
    public final HashMap map;

    public MapHolder3() {
        this.map = new HashMap();
    }
}
