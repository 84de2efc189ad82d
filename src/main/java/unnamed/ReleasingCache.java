package unnamed;

import java.util.Map;

/**
 * Cache whose keys must be ReleasableRegistry.Key. Any other key type fails the cast on release.
 */
public final class ReleasingCache extends BaseCache<Object, Object> {

    public ReleasingCache(int capacity) {
        super(capacity);
    }

    @Override
    public final void release() {
        // Keys are released only while the cache has not yet been released. The base release runs
        // every time.
        if (!this.released) {
            for (int i = 0; i < entryCount(); i += 1) {
                Object key = entryAt(i).getKey();
                ((ReleasableRegistry.Key) key).release();
            }

            for (Map.Entry<Object, Object> entry : this.extraEntries()) {
                Object key = entry.getKey();
                ((ReleasableRegistry.Key) key).release();
            }
        }
        super.release();
    }
}
