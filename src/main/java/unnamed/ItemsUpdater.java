/*
 * Completion listener for a FeedController update that carries the added, removed and changed item
 * lists passed to its constructor. The controller's updating flag is cleared first. On success
 * each list is reconciled against its matching ring buffer, then the scheduler is reset and the
 * views are refreshed. On failure the scheduler is re-armed from the current time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemsUpdater implements UpdateListener {
    public final List addedItems;
    public final FeedController settings;
    public final List changedItems;
    public final List removedItems;

    public ItemsUpdater(FeedController settings, ArrayList addedItems, ArrayList removedItems, ArrayList changedItems) {
        this.settings = settings;
        this.addedItems = addedItems;
        this.removedItems = removedItems;
        this.changedItems = changedItems;
    }

    public final void processChanges(RingBuffer<FeedController.Item> ringBuffer, List<FeedController.Item> changedItems) {
        for (FeedController.Item next : changedItems) {
            if (next.kind == 1) {
                FeedController.KeyedEntry keyedEntry = (FeedController.KeyedItem) next;
                FeedController feedController = this.settings;
                // For kind 1 items, a key found in pendingKeys is dropped from the pending, active
                // and visible sets, and any other key joins visibleKeys; pairCache is set true in
                // both cases.
                if (feedController.pendingKeys.remove(keyedEntry.key)) {
                    feedController.pairCache.set(keyedEntry.key, true);
                    feedController.activeKeys.remove(keyedEntry.key);
                    feedController.visibleKeys.remove(keyedEntry.key);
                } else {
                    feedController.visibleKeys.add(keyedEntry.key);
                    feedController.pairCache.set(keyedEntry.key, true);
                }
            }
        }
        // Every listed item, whatever its kind, is then removed from the buffer.
        ringBuffer.removeAll(changedItems);
    }

    @Override
    public final void onUpdate(boolean z, boolean z2) {
        FeedController feedController = this.settings;
        feedController.updating = false;
        FeedController.Scheduler scheduler = feedController.scheduler;
        if (z) {
            processChanges(feedController.addedBuffer, this.addedItems);
            processChanges(feedController.removedBuffer, this.removedItems);
            processChanges(feedController.changedBuffer, this.changedItems);
            feedController.scheduler.reset();
            feedController.refreshViews();
        } else if (!z2) {
            long currentTimeMillis = System.currentTimeMillis();
            scheduler.lastTime = currentTimeMillis;
            scheduler.nextTime = currentTimeMillis + scheduler.longDelay;
            scheduler.schedule(false);
        } else {
            long currentTimeMillis2 = System.currentTimeMillis();
            scheduler.lastTime = currentTimeMillis2;
            scheduler.nextTime = currentTimeMillis2 + scheduler.shortDelay;
            scheduler.schedule(false);
        }
    }
}
