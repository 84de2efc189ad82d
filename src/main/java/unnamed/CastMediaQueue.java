package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The cast media queue whose items MediaQueueItemCache keeps; it records the ids of the items the
 * cache evicted for size, in eviction order.
 */
public final class CastMediaQueue {
    public final List<Integer> evictedItemIds = new ArrayList<>();
}
