/*
 * Holds a time window and a list of timestamps, and thins that list so the kept values lie at
 * least minInterval apart. filterByInterval sorts the stored list and then keeps each timestamp
 * that is far enough from the last one kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class TimestampFilter {
    /** The id of the URL whose visits these are; -1 for a tree's placeholder root. */
    public long id = -1L;

    public final long windowStart;

    public final long windowEnd;

    public boolean sorted;

    public final ArrayList timestamps;

    public int count;
    public int index;

    public TimestampFilter(long windowStart, long windowEnd) {

        this.timestamps = new ArrayList();
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public final ArrayList filterByInterval(double minInterval) {
        ArrayList timestamps = this.timestamps;
        // Sorts the shared list in place, so the field stays sorted after the call.
        Collections.sort(timestamps);
        ArrayList filtered = new ArrayList(timestamps.size());
        // Starting from 0 also drops any timestamp below minInterval; e.g. minInterval 1000 over
        // [500, 1500, 2000, 2600] keeps [1500, 2600].
        long lastAdded = 0L;
        Iterator<Long> iterator = timestamps.iterator();

        while (iterator.hasNext()) {
            Long it = iterator.next();
            long ts = it;
            // Equal timestamps differ by 0, so duplicates are dropped whenever minInterval is
            // positive.
            if ((ts - lastAdded) < minInterval) {
                continue;
            }
            filtered.add(ts);
            lastAdded = ts;
        }
        return filtered;
    }
}
