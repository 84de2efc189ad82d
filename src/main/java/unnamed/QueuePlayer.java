package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

/**
 * The media player's ExoPlayer (MediaSession2.player). Besides playing, it hands out its queue in
 * play order, so that the queue can be rebuilt in that order before items are added to it.
 */
public class QueuePlayer extends SimpleExoPlayer {

    public QueuePlayer(SimpleExoPlayer.Builder builder) {
        super(builder);
    }

    /**
     * True while the play order differs from the list order (shuffle is on): then the queue is
     * rebuilt in play order before new items go into it.
     */
    public boolean needsQueueSync() {
        return getShuffleModeEnabled();
    }

    public int getItemCount() {
        return getMediaItemCount();
    }

    /** The item at the given position of the play order. */
    public QueueItem getItemAt(int position) {
        return new QueueItem(getMediaItemAt(windowIndexAt(position)));
    }

    /** The list index of the item at the given position of the play order. */
    public int windowIndexAt(int position) {
        Timeline timeline = getCurrentTimeline();
        boolean shuffle = getShuffleModeEnabled();
        int index = timeline.getFirstWindowIndex(shuffle);
        for (int i = 0; i < position && index != C.INDEX_UNSET; i++) {
            index = timeline.getNextWindowIndex(index, Player.REPEAT_MODE_OFF, shuffle);
        }
        return index;
    }
}
