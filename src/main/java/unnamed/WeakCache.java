/*
 * Holds an empty ConcurrentHashMap and a ReferenceQueue. Both constructor paths give the map
 * initial capacity 16, load factor 0.75 and concurrency level 10, whatever kind is.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

public final class WeakCache
{
    public final ConcurrentHashMap entries;
    public final ReferenceQueue referenceQueue;
    
    public WeakCache(final int kind) {
        if (kind != 1) {
            this.entries = new ConcurrentHashMap(16, 0.75f, 10);
            this.referenceQueue = new ReferenceQueue();
            return;
        }
        this.entries = new ConcurrentHashMap(16, 0.75f, 10);
        this.referenceQueue = new ReferenceQueue();
    }
}
