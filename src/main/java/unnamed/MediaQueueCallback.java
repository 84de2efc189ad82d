/*
 * Applies media session queue commands to a player and keeps the owner's MediaInfoStore at the
 * same indices as the player's items. Adds go through insertItem at the timeline's window count,
 * removals look up the index by media id in the session's queue, and the custom move action shifts
 * both lists. Each change updates the store before the player. The constructor's queueCallback and
 * itemProvider are later cast to MediaPlayerQueue.Owner and MediaItemFactory, so other
 * implementations fail at those casts.
 */
package unnamed;

import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.MediaPlayerQueue;
import com.opera.android.media.MediaSource;

import java.util.List;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

public final class MediaQueueCallback implements MediaQueueEvents.Listener, MediaQueueEvents.ActionListener
{
    public final MediaControllerCompat mediaController;
    public final QueueCallback queueCallback;
    public final ItemProvider itemProvider;
    public final QueueHandler queueHandler;

    public MediaQueueCallback(MediaControllerCompat mediaControllerCompat, MediaPlayerQueue.Owner queueCallback, MediaPlayerQueue.MediaItemFactory itemProvider)
    {
        DefaultQueueHandler handler = new DefaultQueueHandler();
        this.mediaController = mediaControllerCompat;
        this.queueCallback = queueCallback;
        this.itemProvider = itemProvider;
        this.queueHandler = handler;
    }

    @Override
    public final void onAddQueueItem(Player controller, MediaDescriptionCompat description)
    {
        // The new item goes after the last window, so its position equals the current window
        // count.
        insertItem(controller, description, controller.getCurrentTimeline().getWindowCount());
    }

    @Override
    public final void onRemoveQueueItem(Player controller, MediaDescriptionCompat description)
    {
        // The framework queue is converted to compat items, and a null queue means there is
        // nothing to remove.
        List<MediaSession.QueueItem> q = ((android.media.session.MediaController) mediaController.getMediaController()).getQueue();
        List<MediaSessionCompat.QueueItem> queue = q != null
                ? MediaSessionCompat.QueueItem.fromQueueItemList(q)
                : null;
        if (queue == null) return;

        // Only the first item whose media id matches is removed, and its queue position is used as
        // the index into both the store and the player.
        for (int i = 0; i < queue.size(); i++) {
            MediaDescriptionCompat activeDescription = queue.get(i).getDescription();
            if (ObjectUtils.equal(activeDescription.getMediaId(), description.getMediaId())) {
                ((MediaPlayerQueue.Owner) queueCallback).queue.mediaInfoStore.remove(i);
                controller.removeMediaItem(i);
                return;
            }
        }
    }

    public static final class DefaultQueueHandler implements QueueHandler {}

    public interface QueueHandler {}

    public interface QueueCallback {}

    public interface ItemProvider {}

    @Override
    public final boolean onCustomAction(Player controller, String action, Bundle extras)
    {
        if ("exo_move_window".equals(action)) {
            // Without extras the action is reported as unhandled, but a missing from or to index
            // still counts as handled, with nothing moved.
            if (extras == null) return false;

            int from = extras.getInt("from_index", -1);
            int to = extras.getInt("to_index", -1);
            if (from == -1 || to == -1) return true;

            MediaInfoStore store = ((MediaPlayerQueue.Owner) queueCallback).queue.mediaInfoStore;
            // Observers are notified after the store has moved its entry and before the player
            // moves its item.
            store.entries.move(from, to);
            store.observers.notifyChanged();

            controller.moveMediaItem(from, to);
            return true;
        }

        return false;
    }

    @Override
    public final void insertItem(Player controller, MediaDescriptionCompat description, int position)
    {
        // The player item is built before the URI check, so it is created even when nothing gets
        // inserted.
        MediaItem item = ((MediaPlayerQueue.MediaItemFactory) itemProvider).create(description, null);
        MediaPlayerQueue.Owner owner = (MediaPlayerQueue.Owner) queueCallback;

        // The store and the controller only get an entry when the description carries a media URI,
        // so both stay at the same indices.
        Uri mediaUri = description.getMediaUri();
        if (mediaUri != null) {
            MediaInfoStore store = owner.queue.mediaInfoStore;
            MediaInfoStore.QueueItem item1 = new MediaInfoStore.QueueItem(description, new MediaSource(mediaUri), null);
            store.add(position, new MediaInfoStore.QueueItem[]{ item1 });
            controller.addMediaItem(position, item);
        }
    }
}
