/*
 * Publishes the player's timeline to a media session as a queue of up to ten items centred on the
 * current window, and computes a bit mask of session actions. Subclasses supply each item's
 * description through createItem. updateQueue stores the current window index as activeQueueId, or
 * -1 when the timeline is empty.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

public abstract class QueueNavigator implements SessionConnector.CommandReceiver {
    public final MediaSessionCompat session;
    public final int maxQueueSize;
    public long activeQueueId;
    /**
     * One Window object is reused by computeActions for every lookup.
     */
    public final Timeline.Window window;

    public QueueNavigator(MediaSessionCompat session) {
        this.window = new Timeline.Window();
        this.session = session;
        this.maxQueueSize = 10;
        this.activeQueueId = -1L;
    }

    @Override
    public final boolean onCommand(Player player, String command, Bundle extras) {
        // No custom commands are handled here.
        return false;
    }

    public abstract MediaDescriptionCompat createItem(Player player, int windowIndex);

    public final long computeActions(Player ed) {
        Timeline timeline = ed.getCurrentTimeline();
        boolean hasQueue;
        boolean hasPrevious;
        boolean hasNext;
        // An empty timeline or an ad in progress gives a mask of 0.
        if (!timeline.isEmpty() && !ed.isPlayingAd()) {
            int index = ed.getCurrentWindowIndex();
            Timeline.Window window = this.window;
            timeline.getWindow(index, window);
            if (timeline.getWindowCount() > 1) {
                hasQueue = true;
            } else {
                hasQueue = false;
            }
            // The 16 bit is cleared only when the window is live and commands 5 and 6 are both
            // unavailable.
            if (!ed.isCommandAvailable(5) && window.isLive() && !ed.isCommandAvailable(6)) {
                hasPrevious = false;
            } else {
                hasPrevious = true;
            }
            // The 32 bit is set for a live, dynamic window or whenever command 8 is available.
            if (window.isLive() && window.isDynamic || ed.isCommandAvailable(8)) {
                hasNext = true;
            } else {
                hasNext = false;
            }
        } else {
            hasQueue = false;
            hasPrevious = false;
            hasNext = false;
        }

        long actions = 0L;
        if (hasQueue) {
            // The 4096 bit needs more than one window.
            actions = 0L | 4096L;
        }

        if (hasPrevious) {
            actions |= 16L;
        }

        if (hasNext) {
            actions |= 32L;
        }

        return actions;
    }

    public final void updateQueue(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        MediaSessionCompat session = this.session;
        if (timeline.isEmpty()) {
            session.setQueue(Collections.emptyList());
            this.activeQueueId = -1L;
            return;
        }

        ArrayDeque<MediaSessionCompat.QueueItem> queue = new ArrayDeque<>();
        // Never more items than windows exist, so a short timeline ends the loop by size as well.
        int maxSize = Math.min(this.maxQueueSize, timeline.getWindowCount());
        int previousIndex = player.getCurrentWindowIndex();
        // Window indices serve as queue item ids.
        long currentId = previousIndex;
        queue.add(new MediaSessionCompat.QueueItem(this.createItem(player, previousIndex), currentId));
        boolean shuffle = player.getShuffleModeEnabled();
        int nextIndex = previousIndex;
        // Grows forward and backward by turns until both ends run out or the limit is reached:
        // with five windows, current 2 and no shuffle, [2] becomes [2,3], [1,2,3], [1,2,3,4] and
        // then [0,1,2,3,4].
        while ((previousIndex != -1 || nextIndex != -1) && queue.size() < maxSize) {
            if (nextIndex != -1) {
                // Steps follow the shuffle order when shuffle is on, with 0 passed as the repeat
                // mode.
                nextIndex = timeline.getNextWindowIndex(nextIndex, 0, shuffle);
                if (nextIndex != -1) {
                    queue.add(new MediaSessionCompat.QueueItem(this.createItem(player, nextIndex), nextIndex));
                }
            }

            if (previousIndex != -1 && queue.size() < maxSize) {
                previousIndex = timeline.getPreviousWindowIndex(previousIndex, 0, shuffle);
                if (previousIndex != -1) {
                    // Earlier windows go to the front, which is why the queue is an ArrayDeque.
                    queue.addFirst(new MediaSessionCompat.QueueItem(this.createItem(player, previousIndex), previousIndex));
                }
            }
        }

        // The deque is copied into a list for setQueue.
        session.setQueue(new ArrayList<>(queue));
        this.activeQueueId = currentId;
    }
}
