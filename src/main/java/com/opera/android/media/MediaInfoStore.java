package com.opera.android.media;

import android.support.v4.media.MediaDescriptionCompat;

import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.HashMap;

/** What the player knows of each queued item, by media id: its description and its source. */
public final class MediaInfoStore {
    public static final MediaDescriptionCompat EMPTY_DESCRIPTION = new MediaDescriptionCompat.Builder().build();

    public final HashMap<String, MediaDescriptionCompat> descriptions = new HashMap<>();
    public final HashMap<String, MediaSource> sources = new HashMap<>();
    /** Items waiting to be queued (SwitchCallback2 adds a page's media), and who hears of them. */
    public final ArrayList<QueueItem> queue = new ArrayList<>();
    public final ArrayList<ReadyListener> readyListeners = new ArrayList<>();

    /** Told when the queued media is ready to play. */
    public interface ReadyListener {
        void onMediaReady();
    }

    /** An item to queue: how it is shown, where it plays from, and its id (null: one is made). */
    public static final class QueueItem {
        public final MediaDescriptionCompat description;
        public final MediaSource source;
        public final String mediaId;

        public QueueItem(MediaDescriptionCompat description, MediaSource source, String mediaId) {
            this.description = description;
            this.source = source;
            this.mediaId = mediaId;
        }
    }

    public final void put(String mediaId, QueueItem item) {
        descriptions.put(mediaId, item.description);
        sources.put(mediaId, item.source);
    }

    public final MediaDescriptionCompat getDescription(MediaItem item) {
        MediaDescriptionCompat description = descriptions.get(item.mediaId);
        return description != null ? description : EMPTY_DESCRIPTION;
    }

    public final MediaSource getSource(MediaItem item) {
        return sources.get(item.mediaId);
    }

    /** Tells every ready listener that the queue changed, even when nothing was added. */
    public final void onQueueUpdated() {
        for (ReadyListener listener : new ArrayList<>(readyListeners)) {
            listener.onMediaReady();
        }
    }

    /** A source of the given group reported a change; the ready listeners are told as for a queue update. */
    public final void update(Integer group) {
        onQueueUpdated();
    }

    /** Told (run) when what the store knows of the queued media changed. */
    public interface Observer {
        void run();
    }
}
