/*
 * Queue edit that moves the items between start and end in a cast session's queue to target,
 * returning the pending result, or null when the range is empty. One item goes as a
 * MoveQueueItemRequest, more as a ReorderQueueItemsRequest; both need the main thread and a ready
 * session, else a failed result comes back.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class RangeResultRequest implements QueueEditor.Operation {
    public final QueueEditor queue;
    public final int start;
    public final int end;
    public final int target;

    public RangeResultRequest(QueueEditor queue, int start, int end, int target) {
        this.queue = queue;
        this.start = start;
        this.end = end;
        this.target = target;
    }

    @Override
    public final BasePendingResult execute(CastSession castSession) {
        BasePendingResult basePendingResult;
        int length = this.queue.itemIds.length;
        // Both bounds are clipped to the queue length, so a range starting at or past the end has
        // count 0.
        int min = Math.min(this.start, length);
        int count = Math.min(this.end, this.queue.itemIds.length) - min;
        if (count == 0) {
            basePendingResult = null;
        } else {
            int target = this.target;
            if (count == 1) {
                int itemId = this.queue.itemIds[min];
                ThreadChecks.checkMainThread("Must be called from the main thread.");
                if (!castSession.isReady()) {
                    basePendingResult = CastSession.createFailedResult();
                } else {
                    MoveQueueItemRequest request = new MoveQueueItemRequest(castSession, itemId, target);
                    CastSession.enqueue(request);
                    basePendingResult = request;
                }
            } else {
                // Example: itemIds [10, 20, 30, 40, 50] with start 1 and end 3 gives ids [20, 30];
                // target 0 gives insertBefore 10, target 2 gives 50, and target 3 gives 0.
                int[] ids = new int[count];
                System.arraycopy(this.queue.itemIds, min, ids, 0, count);
                int[] allIds = this.queue.itemIds;
                int insertBefore = 0;
                // When moving up, insertBefore is the id now at target. When moving down, it is
                // the id count places past target. It stays 0 when that place is at or past the end.
                if (target < min) {
                    insertBefore = allIds[target];
                } else if (target + count < allIds.length) {
                    insertBefore = allIds[target + count];
                }
                ThreadChecks.checkMainThread("Must be called from the main thread.");
                if (!castSession.isReady()) {
                    basePendingResult = CastSession.createFailedResult();
                } else {
                    ReorderQueueItemsRequest request = new ReorderQueueItemsRequest(castSession, ids, insertBefore);
                    CastSession.enqueue(request);
                    basePendingResult = request;
                }
            }
        }
        return basePendingResult;
    }
}
