/*
 * Inserts a batch of queue items into a cast session ahead of the item whose id sits at position
 * in the controller's itemIds.
 */
package unnamed;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class QueueItemLoader implements MediaQueueController.LoadTask {
    public final MediaQueueController repository;
    public final int position;
    public final MediaQueueItem[] items;

    public QueueItemLoader(MediaQueueController repository, int position, MediaQueueItem[] items) {
        this.repository = repository;
        this.position = position;
        this.items = items;
    }

    @Override
    public final BasePendingResult startLoad(CastSession session) {
        int[] itemIds = repository.itemIds;
        int index = position;
        // A position at or past the end of itemIds passes 0 instead of an id.
        return session.insertItems(items, itemIds.length > index ? itemIds[index] : 0);
    }
}
