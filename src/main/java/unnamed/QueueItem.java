package unnamed;

import com.google.android.exoplayer2.MediaItem;

/** One item of the player's queue, as QueuePlayer hands it out in play order. */
public final class QueueItem {
    public final MediaItem mediaItem;

    public QueueItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
