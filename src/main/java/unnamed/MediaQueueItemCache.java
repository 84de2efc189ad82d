/*
 * LRU cache holding at most 20 media queue items keyed by integer id; ids pushed out for capacity
 * are recorded in the queue's evictedItemIds.
 */
package unnamed;

import android.util.LruCache;

import com.google.android.gms.cast.MediaQueueItem;

public final class MediaQueueItemCache extends LruCache<Integer, MediaQueueItem> {

    public final CastMediaQueue mediaQueue;

    public MediaQueueItemCache(CastMediaQueue queue) {
        super(20);
        this.mediaQueue = queue;
    }

    @Override
    public final void entryRemoved(
            boolean evicted, Integer key, MediaQueueItem oldValue, MediaQueueItem newValue) {
        // LruCache passes evicted=false for explicit remove or replace, so only capacity evictions
        // are recorded.
        if (evicted) {
            this.mediaQueue.evictedItemIds.add(key);
        }
    }
}
