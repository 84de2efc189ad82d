/*
 * Drives the play-queue list, where each row shows an item's title, icon and time and follows the
 * session player. The adapter builds two lists from the player: items in player order, and
 * displayItems in shown order, which is the shuffle order when shuffle is on. Player events either
 * rebuild both lists or just refresh the visible rows. Row taps, swipes and drags become seeks or
 * queue edits, always indexed into items. An adapter observer shows a separate container only
 * while there is at most one row.
 */
package com.opera.android.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.exoplayer2.C;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.downloads.DownloadUtils;
import com.opera.android.theme.ThemeableRecyclerView;
import com.opera.android.widget.SelectableRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.opera.android.media.AnimatedEqualizerDrawable;
import unnamed.ArrayUtils;
import unnamed.CommonUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;
import com.opera.android.media.QueueItemBinding;
import unnamed.RtlGravityDrawable;
import unnamed.SwipeHelper;
import unnamed.SwipeTouchHelper;
import unnamed.ViewFinder;
import unnamed.ViewInflater;

public final class QueueView
{
    /** Starts dragging a row (its drag handle was touched). */
    public interface DragListener
    {
        void startDrag(RecyclerView.ViewHolder holder);
    }

    @NonNull
    public final QueueAdapter adapter;

    public QueueView(ThemeableRecyclerView list, LinearLayout container, MediaSession2.PlaybackContext host)
    {
        Context ctx = list.getContext();
        SwipeHelper.SwipeAction removeAction = new SwipeHelper.SwipeAction(
                R.attr.swipeDeleteBgColor,
                R.drawable.ic_material_queue_remove,
                R.string.remove_button);
        // Swipes and drags go through QueueSwipeCallback, and the touch helper's startDrag becomes
        // the adapter's drag listener so that touching a handle can start a drag.
        SwipeHelper swipeCallback = new SwipeHelper(ctx, new QueueSwipeCallback(this, removeAction));
        SwipeTouchHelper touchHelper = new SwipeTouchHelper(swipeCallback);
        touchHelper.attachTo(list);
        adapter = new QueueAdapter(list, host, touchHelper::startDrag);

        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);

        RecyclerView.ItemAnimator animator = list.getItemAnimator();
        // Moves take as long as adds, so reordered rows animate at the same pace as inserted ones.
        animator.setMoveDuration(animator.getAddDuration());
        // Called after setAdapter, so the list can scroll to the current item's shown position.
        QueueAdapter.scrollToCurrentItem(adapter);

        // The observer registers itself on the adapter, so no reference to it is kept here.
        new QueueVisibilityObserver(container);
    }

    public final class QueueVisibilityObserver extends RecyclerView.AdapterDataObserver implements Runnable
    {
        @NonNull
        public final View container;

        public QueueVisibilityObserver(LinearLayout container)
        {
            this.container = container;
            adapter.registerAdapterDataObserver(this);
            // Applies the visibility right away for the current item count.
            run();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount)
        {
            // Posted rather than run directly, so the count is read later, once the current change
            // has been applied.
            container.post(this);
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount)
        {
            container.post(this);
        }

        @Override
        public final void onChanged()
        {
            container.post(this);
        }

        @Override
        public final void run()
        {
            // More than one row hides the container, and INVISIBLE keeps its space; zero or one
            // row shows it. Two items give INVISIBLE, one gives VISIBLE.
            int visibility = adapter.getItemCount() > 1 ? View.INVISIBLE : View.VISIBLE;
            container.setVisibility(visibility);
        }
    }

    public static final class QueueViewHolder extends RecyclerView.ViewHolder
    {
        public final AnimatedEqualizerDrawable playingIndicator;
        public final QueueItemBinding binding;

        @NonNull
        public final MediaSession2.PlaybackContext mediaContext;

        /**
         * Set by onBindViewHolder; null until the row is first bound.
         */
        @Nullable
        public MediaItem item;
        /**
         * In milliseconds; C.TIME_UNSET when neither the timeline nor the description gives a
         * duration.
         */
        public long duration;
        /**
         * Set on each bind and read by updateState for the icon of a non-current row.
         */
        @Nullable
        public DownloadUtils.FileType downloadStatus;

        public final TimeFormatting.TimeFormatter timeFormatter = new TimeFormatting.TimeFormatter();

        @SuppressLint("ClickableViewAccessibility")
        public QueueViewHolder(MediaSession2.PlaybackContext mediaContext, @NonNull View view,
                ClickListener clickListener, DragListener dragListener)
        {
            super(view);
            this.mediaContext = mediaContext;
            // missingId moves to each view before its lookup, so a failed lookup names the first
            // absent view; with no duration view the exception names R.id.duration.
            int missingId = R.id.drag_handle;
            StylingImageView dragHandle = (StylingImageView) ViewFinder.findChild(view, R.id.drag_handle);
            if (dragHandle != null)
            {
                missingId = R.id.duration;
                StylingTextView durationView = (StylingTextView) ViewFinder.findChild(view, R.id.duration);
                if (durationView != null)
                {
                    missingId = R.id.info_container;
                    RelativeLayout infoContainer = (RelativeLayout) ViewFinder.findChild(view, R.id.info_container);
                    if (infoContainer != null)
                    {
                        missingId = R.id.item_icon;
                        StylingImageView itemIcon = (StylingImageView) ViewFinder.findChild(view, R.id.item_icon);
                        if (itemIcon != null)
                        {
                            missingId = R.id.selectable_view;
                            SelectableRelativeLayout selectableView = (SelectableRelativeLayout) ViewFinder.findChild(view,
                                    R.id.selectable_view);
                            if (selectableView != null)
                            {
                                missingId = com.vellatec.R.id.title;
                                StylingTextView titleView = (StylingTextView) ViewFinder.findChild(view, com.vellatec.R.id.title);
                                if (titleView != null)
                                {
                                    binding = new QueueItemBinding((FrameLayout) view, dragHandle, durationView,
                                            infoContainer, itemIcon, selectableView, titleView);

                                    selectableView.setSelectable(true);
                                    selectableView.setOnClickListener(v -> clickListener.onItemClicked(this));
                                    // Touching the handle starts the drag at once; the touch is
                                    // left to the list's item touch helper.
                                    dragHandle.setOnTouchListener((v, event) -> {
                                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                                        {
                                            dragListener.startDrag(this);
                                        }
                                        // Returning false leaves the touch unconsumed, so the
                                        // handle's events still reach the list.
                                        return false;
                                    });

                                    // Equalizer drawable, 24 dp in size, shown in the icon slot
                                    // while this row's item is current.
                                    playingIndicator = new AnimatedEqualizerDrawable(
                                            ArrayUtils.dpToPx(24.0F, itemIcon.getResources()));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void updateState()
        {
            Player player = mediaContext.session.player;
            // Current means equal to the player's current media item; a row that was never bound
            // is not current.
            boolean isItemCurrent = item != null && item.equals(player.getCurrentMediaItem());

            Drawable visualStateIcon = playingIndicator;
            if (!isItemCurrent)
            {
                playingIndicator.stop();
                // Relies on downloadStatus set by onBindViewHolder; non-current rows show the
                // tinted file-type icon.
                visualStateIcon = downloadStatus.getTintedIcon(itemView.getContext());
            }

            boolean isPlaying = player.isPlaying();
            // Only a change of playing state resets the start time and redraws, so repeated calls
            // with the same state leave the drawable alone.
            if (isPlaying != playingIndicator.playing)
            {
                playingIndicator.playing = isPlaying;
                playingIndicator.startTime = 0L;
                playingIndicator.invalidateSelf();
            }

            binding.iconView.setImageDrawable(visualStateIcon);
            binding.selectableView.setSelected(isItemCurrent);
            // The time text depends on the selection set just above, so it is updated last.
            updateTime();
        }

        public final void updateTime()
        {
            String text;
            // A selected row shows the current position alone when the duration is unknown,
            // otherwise position and duration through the progress string; other rows show only
            // the duration.
            if (binding.selectableView.isSelected())
            {
                long position = mediaContext.session.player.getCurrentPosition();
                if (duration == C.TIME_UNSET)
                {
                    text = timeFormatter.format(position);
                } else
                {
                    text = itemView.getContext().getString(R.string.media_playback_progress,
                            timeFormatter.format(position),
                            timeFormatter.format(duration));
                }
            } else
            {
                text = timeFormatter.format(duration);
            }
            binding.durationView.setText(text);
        }

        /** Told a row was tapped. */
        public interface ClickListener
        {
            void onItemClicked(QueueViewHolder holder);
        }
    }

    public static final class QueueAdapter extends RecyclerView.Adapter implements QueueViewHolder.ClickListener
    {
        @NonNull
        public final RecyclerView recyclerView;
        @NonNull
        public final DragListener dragListener;

        @NonNull
        public final MediaSession2.PlaybackContext mediaContext;

        /**
         * Reused for every window lookup in onBindViewHolder instead of allocating one per bind.
         */
        public final Timeline.Window window = new Timeline.Window();
        /**
         * Player order: index i holds the player's media item at i, which is also its window
         * index.
         */
        @NonNull
        public List<MediaItem> items = Collections.emptyList();
        /**
         * Shown order; the same list as items unless shuffle is on.
         */
        @NonNull
        public List<MediaItem> displayItems = Collections.emptyList();

        /**
         * Set by QueueSwipeCallback after it sends an edit and cleared by refreshItems; while it
         * is set, further swipes and drags are ignored.
         */
        public boolean pendingUpdate;

        public final ProgressScheduler timeCallback = new ProgressScheduler(new ProgressScheduler.ProgressCallback() {
            @Override
            public final void onProgressChanged(long positionUs)
            {
                // Only the selected row, the current item, shows a running position, so only
                // selected rows are updated on each progress tick.
                for (int i = 0; i < recyclerView.getChildCount(); i++)
                {
                    QueueViewHolder holder = (QueueViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    if (holder == null) continue;
                    if (holder.binding.selectableView.isSelected())
                    {
                        holder.updateTime();
                    }
                }
            }
        });

        public final PlayerEventListener eventListener = new PlayerEventListener(new Player.Listener()
        {
            void updateVisibleItems()
            {
                for (int i = 0; i < recyclerView.getChildCount(); i++)
                {
                    QueueViewHolder holder = (QueueViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    if (holder == null) continue;
                    holder.updateState();
                }
            }

            @Override
            public final void onIsPlayingChanged(boolean isPlaying)
            {
                // A play or pause change only affects the icons and selection of visible rows, so
                // the lists are not rebuilt.
                updateVisibleItems();
            }

            @Override
            public final void onShuffleModeEnabledChanged(boolean enabled)
            {
                refreshItems();
            }

            @Override
            public final void onTimelineChanged(Timeline timeline, int reason)
            {
                // Queue edits come back here as timeline changes, which rebuild both lists and
                // clear pendingUpdate.
                refreshItems();
            }

            @Override
            public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason)
            {
                // A jump to another item moves the selection, and the list scrolls to the new
                // current item.
                updateVisibleItems();
                scrollToCurrentItem(QueueAdapter.this);
            }
        })
        {
            @Override
            public final void onPlayerChanged(Player newPlayer)
            {
                refreshItems();
            }
        };

        public QueueAdapter(ThemeableRecyclerView list, MediaSession2.PlaybackContext host, DragListener dragListener)
        {
            this.recyclerView = list;
            this.mediaContext = host;
            this.dragListener = dragListener;
            // Ids come from MediaItem hash codes (see getItemId), so rows keep their identity
            // across rebuilds.
            setHasStableIds(true);
            // Fills both lists right away, so the list does not stay empty until the first player
            // event.
            refreshItems();
        }

        public static void scrollToCurrentItem(QueueAdapter adapter)
        {
            MediaItem currentItem = adapter.mediaContext.session.player.getCurrentMediaItem();
            if (currentItem != null)
            {
                // Looked up in displayItems because list positions follow the shown order.
                int position = adapter.displayItems.indexOf(currentItem);
                if (position != -1)
                {
                    adapter.recyclerView.scrollToPosition(position);
                }
            }
        }

        public final void refreshItems()
        {
            // Clearing the flag here lifts the block set by QueueSwipeCallback, since this runs on
            // the player change that its edit causes.
            pendingUpdate = false;
            MediaSession2.PlaybackContext mediaContext = this.mediaContext;
            Player player = mediaContext.session.player;
            ArrayList<MediaItem> arrayList = new ArrayList<>();
            for (int i = 0; i < player.getMediaItemCount(); i++)
            {
                MediaItem item = player.getMediaItemAt(i);
                arrayList.add(item);
            }
            items = arrayList;
            if (!player.getShuffleModeEnabled()) displayItems = items;
            else
            {
                // The timeline's shuffled window order is the play order.
                Timeline timeline = player.getCurrentTimeline();
                ArrayList<MediaItem> ordered = new ArrayList<>(arrayList.size());
                // Walks the timeline from its first window in shuffle order, following next
                // indices without repeat until INDEX_UNSET; a shuffle order of 2, 0, 1 over A, B,
                // C gives C, A, B.
                for (int i = timeline.getFirstWindowIndex(true); i != C.INDEX_UNSET;
                        i = timeline.getNextWindowIndex(i, Player.REPEAT_MODE_OFF, true))
                {
                    ordered.add(arrayList.get(i));
                }
                displayItems = ordered;
            }
            // A full refresh; with stable ids the list can still match existing rows.
            notifyDataSetChanged();
        }

        @Override
        public final int getItemCount()
        {
            return displayItems.size();
        }

        @Override
        public final long getItemId(int position)
        {
            return displayItems.get(position).hashCode();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            QueueViewHolder viewHolder = (QueueViewHolder) holder;
            MediaItem item = displayItems.get(position);
            Timeline timeline = mediaContext.session.player.getCurrentTimeline();
            MediaItem mediaItem = displayItems.get(position);
            // The row position is in shown order but the timeline is indexed in player order, so
            // the window index is looked up in items.
            int windowIndex = items.indexOf(mediaItem);
            Timeline.Window window = this.window;
            timeline.getWindow(
                    windowIndex,
                    window);

            // Fall back to the duration stored in the item's description extras
            long duration = Util.usToMs(window.durationUs);
            // Util.usToMs leaves C.TIME_UNSET unchanged, so an unknown window duration reaches
            // this check.
            if (duration == C.TIME_UNSET)
            {
                MediaDescriptionCompat description = mediaContext.session.infoStore.getDescription(mediaItem);
                Bundle extras = description.getExtras();
                if (extras != null)
                {
                    // A missing key also yields C.TIME_UNSET.
                    duration = extras.getLong(MediaMetadataCompat.METADATA_KEY_DURATION,
                                              C.TIME_UNSET);
                }
            }
            viewHolder.item = item;
            viewHolder.duration = duration;

            MediaSession2.PlaybackContext context = viewHolder.mediaContext;
            MediaDescriptionCompat description = context.session.infoStore.getDescription(item);
            QueueItemBinding binding = viewHolder.binding;
            binding.titleView.setText(description.getTitle());

            Context ctx = viewHolder.itemView.getContext();
            // Stored before updateState, which needs it for non-current rows.
            viewHolder.downloadStatus = context.session.getFileType(item);
            binding.iconView.setBackgroundDrawable(
                    new RtlGravityDrawable(viewHolder.downloadStatus.getIcon(ctx), Gravity.CENTER, false));

            // The selection tint is the file type's color at 12% alpha.
            binding.selectableView.selectionColor = CommonUtils.withAlpha(0.12F, viewHolder.downloadStatus.getColor(ctx));

            viewHolder.updateState();
        }

        /** A tapped row plays its item from the start (its index in player order). */
        @Override
        public final void onItemClicked(QueueViewHolder holder)
        {
            // An item that is no longer in items, such as a row bound before the last rebuild, is
            // ignored.
            int index = items.indexOf(holder.item);
            if (index == -1) return;
            Player player = mediaContext.session.player;
            player.seekToDefaultPosition(index);
            player.play();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Each row reports clicks to this adapter and drags to the touch helper's listener.
            View view = ViewInflater.inflate(parent, R.layout.mediaplayer_queue_item, parent, false);
            return new QueueViewHolder(mediaContext, view, this, dragListener);
        }
    }
}
