package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.MediaSession2;

import java.util.List;

/** Sets the player's queue anew from items in play order, keeping the current item and position. */
public final class QueueRestorer {

    private QueueRestorer() {
    }

    /** The position of the current item in the play order; 0 when there is none. */
    public static int currentIndex(QueuePlayer player) {
        int current = player.getCurrentMediaItemIndex();
        for (int i = 0; i < player.getItemCount(); i++) {
            if (player.windowIndexAt(i) == current) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Makes the items (in play order) the queue's list, playing on from the item at index at the
     * current position; the play order stays the list order.
     */
    public static void restore(QueuePlayer player, MediaSession2 session, List<QueueItem> items, int index) {
        MediaInfoStore store = session.infoStore;
        MediaInfoStore.QueueItem[] queueItems = new MediaInfoStore.QueueItem[items.size()];
        for (int i = 0; i < queueItems.length; i++) {
            QueueItem item = items.get(i);
            queueItems[i] = new MediaInfoStore.QueueItem(store.getDescription(item.mediaItem), store.getSource(item.mediaItem), item.mediaItem.mediaId);
        }
        long position = player.getCurrentPosition();
        session.queue.setItems(queueItems, index, position == C.TIME_UNSET ? 0 : position);
        player.setShuffleOrder(new ShuffleOrder.UnshuffledShuffleOrder(queueItems.length));
    }
}
