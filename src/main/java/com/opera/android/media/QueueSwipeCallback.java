/*
 * Connects swipe and drag gestures on queue rows to edits of the session queue. A swipe in either
 * direction removes the row's item. A drag either moves one item or, with shuffle on, hands the
 * whole displayed order to the queue. Positions are looked up in the adapter's player-order list,
 * and the adapter's pendingUpdate flag blocks further edits until the adapter rebuilds its lists
 * from the player.
 */
package com.opera.android.media;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import unnamed.SwipeHelper;
import unnamed.ViewFinder;

public final class QueueSwipeCallback implements SwipeHelper.Callbacks {

    public final QueueView controller;

    public final SwipeHelper.SwipeAction swipeActions;

    public QueueSwipeCallback(QueueView controller, SwipeHelper.SwipeAction swipeActions)
    {
        this.controller = controller;
        this.swipeActions = swipeActions;
    }

    @Override
    public final void getSwipeActions(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction[] out)
    {
        // Slots 0 and 1 both get the remove action, so a swipe either way removes the item.
        out[0] = swipeActions;
        out[1] = swipeActions;
    }

    @Override
    public final boolean canSwipe(RecyclerView.ViewHolder viewHolder)
    {
        return true;
    }

    /** Every row can be dragged to a new place in the queue. */
    public final boolean canDrag(RecyclerView.ViewHolder viewHolder)
    {
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction dir)
    {
        QueueView.QueueAdapter adapter = controller.adapter;
        MediaItem mediaItem = ((QueueView.QueueViewHolder) viewHolder).item;

        // pendingUpdate is cleared only by the adapter's refreshItems, so just one edit at a time
        // reaches the queue.
        if (adapter.pendingUpdate) return;

        // Looked up in items, the player order, not in the shown order, which differs when
        // shuffled; an item that is no longer there is ignored.
        int pos = adapter.items.indexOf(mediaItem);
        if (pos == -1) return;
        adapter.pendingUpdate = true;

        adapter.mediaContext.session.queue.removeItem(pos);
    }

    @Override
    public final void onItemMoved(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2)
    {
        QueueView.QueueAdapter adapter = controller.adapter;
        MediaItem mediaItem = ((QueueView.QueueViewHolder) viewHolder).item;
        MediaItem newMediaItem = ((QueueView.QueueViewHolder) viewHolder2).item;

        MediaSession2.PlaybackContext mediaContext = adapter.mediaContext;
        if (mediaContext.session.player.getShuffleModeEnabled())
        {
            // Nothing is sent while an edit is pending, or when the shown order already equals the
            // player order.
            if (adapter.pendingUpdate
                    || !mediaContext.session.player.getShuffleModeEnabled()
                    || ViewFinder.areEqual(adapter.items, adapter.displayItems))
            {
                return;
            }
            // In shuffle mode the displayed order is applied as a whole
            adapter.pendingUpdate = true;
            mediaContext.session.queue.setPlayOrder(adapter.items, adapter.displayItems);
            return;
        }

        if (adapter.pendingUpdate) return;

        // Without shuffle, items A, B, C with A dropped on C give moveItem(0, 2).
        final int fromPos = adapter.items.indexOf(mediaItem);
        final int toPos = adapter.items.indexOf(newMediaItem);
        if (fromPos == -1 || toPos == -1)
        {
            return;
        }
        adapter.pendingUpdate = true;
        // The player's timeline change tells the queue views to rebuild.
        mediaContext.session.queue.moveItem(fromPos, toPos);
    }
}
