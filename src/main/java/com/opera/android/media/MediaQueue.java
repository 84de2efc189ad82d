package com.opera.android.media;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;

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

    private MediaItem toMediaItem(MediaInfoStore.QueueItem item) {
        String mediaId = item.mediaId != null ? item.mediaId : String.valueOf(nextId++);
        infoStore.put(mediaId, item);
        return new MediaItem.Builder()
                .setMediaId(mediaId)
                .setUri(item.description.getMediaUri())
                .build();
    }
}
