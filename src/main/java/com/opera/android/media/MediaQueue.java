package com.opera.android.media;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ShuffleOrder;

import java.util.ArrayList;
import java.util.List;

/** The player's queue: the items in play order, mirrored into the player's playlist. */
public final class MediaQueue {
    public final ExoPlayer player;
    public final MediaInfoStore infoStore;
    public final ArrayList<MediaInfoStore.QueueItem> items = new ArrayList<>();
    /** Media ids for items queued without one. */
    public int nextId;

    public MediaQueue(ExoPlayer player, MediaInfoStore infoStore) {
        this.player = player;
        this.infoStore = infoStore;
    }

    /** Replaces the queue and starts from the given item and position (ms). */
    public final void setItems(MediaInfoStore.QueueItem[] newItems, int startIndex, long positionMs) {
        items.clear();
        ArrayList<MediaItem> mediaItems = new ArrayList<>(newItems.length);
        for (MediaInfoStore.QueueItem item : newItems) {
            items.add(item);
            mediaItems.add(toMediaItem(item));
        }
        player.setMediaItems(mediaItems, startIndex, positionMs);
        player.prepare();
    }

    /** Appends items to the end of the queue; an empty queue starts playing from the first. */
    public final void addItems(MediaInfoStore.QueueItem[] newItems) {
        boolean wasEmpty = items.isEmpty();
        ArrayList<MediaItem> mediaItems = new ArrayList<>(newItems.length);
        for (MediaInfoStore.QueueItem item : newItems) {
            items.add(item);
            mediaItems.add(toMediaItem(item));
        }
        player.addMediaItems(mediaItems);
        if (wasEmpty) {
            player.prepare();
        }
    }

    /**
     * Puts items right after the one at index (play list order): "play next". An empty queue
     * (index -1) starts playing from the first.
     */
    public final void update(int index, MediaInfoStore.QueueItem[] newItems) {
        boolean wasEmpty = items.isEmpty();
        int at = Math.min(Math.max(index + 1, 0), items.size());
        ArrayList<MediaItem> mediaItems = new ArrayList<>(newItems.length);
        for (int i = 0; i < newItems.length; i++) {
            items.add(at + i, newItems[i]);
            mediaItems.add(toMediaItem(newItems[i]));
        }
        player.addMediaItems(at, mediaItems);
        if (wasEmpty) {
            player.prepare();
        }
    }

    /** Takes the item at index (play list order) off the queue. */
    public final void removeItem(int index) {
        items.remove(index);
        player.removeMediaItem(index);
    }

    /** Moves the item at from to index to (play list order). */
    public final void moveItem(int from, int to) {
        items.add(to, items.remove(from));
        player.moveMediaItem(from, to);
    }

    /**
     * Makes the shuffled play order the displayed one: each displayed item's index in items (the
     * play list order) in turn.
     */
    public final void setPlayOrder(List<MediaItem> items, List<MediaItem> displayed) {
        int[] order = new int[displayed.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = items.indexOf(displayed.get(i));
        }
        player.setShuffleOrder(new ShuffleOrder.DefaultShuffleOrder(order, System.nanoTime()));
    }

    private MediaItem toMediaItem(MediaInfoStore.QueueItem item) {
        String mediaId = item.mediaId != null ? item.mediaId : String.valueOf(nextId++);
        infoStore.put(mediaId, item);
        return new MediaItem.Builder()
                .setMediaId(mediaId)
                .setUri(item.description.getMediaUri())
                .build();
    }
    /** One item handed to the queue by a media source (MediaQueueSource listeners get them). */
    public static final class Entry {
        public final MediaInfoStore.QueueItem item;

        public Entry(MediaInfoStore.QueueItem item) {
            this.item = item;
        }
    }

    /** Puts the entries right after the item at index (-1: at the start), as update does. */
    public final void insert(int index, Entry[] entries) {
        MediaInfoStore.QueueItem[] items = new MediaInfoStore.QueueItem[entries.length];
        for (int i = 0; i < entries.length; i++) {
            items[i] = entries[i].item;
        }
        update(index, items);
    }
}
