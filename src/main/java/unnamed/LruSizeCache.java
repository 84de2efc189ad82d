/*
 * LruCache that weighs each value by its ValueCache.Entry size, so maxSize counts those units.
 */
package unnamed;

import android.util.LruCache;

public final class LruSizeCache extends LruCache {
    public LruSizeCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        return ((ValueCache.Entry)value).size;
    }
}
