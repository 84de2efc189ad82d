/*
 * Holds one shared static WeakHashMap, created when the class loads; an entry can be dropped once
 * its key is only weakly reachable.
 */
package unnamed;

import java.util.WeakHashMap;

@Deprecated
public final class WeakCache2
{
    public static final WeakHashMap cache;
    
    static {
        cache = new WeakHashMap();
    }
}
