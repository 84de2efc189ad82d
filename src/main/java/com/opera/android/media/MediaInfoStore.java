package com.opera.android.media;

import android.support.v4.media.MediaDescriptionCompat;

import android.database.DataSetObservable;

import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.IndexedConsumer;
import unnamed.SessionQueueHost;

/** What the player knows of each queued item, by media id: its description and its source. */
public final class MediaInfoStore {
    public static final MediaDescriptionCompat EMPTY_DESCRIPTION = new MediaDescriptionCompat.Builder().build();

    public final HashMap<String, MediaDescriptionCompat> descriptions = new HashMap<>();
    public final HashMap<String, MediaSource> sourceInfos = new HashMap<>();
    /** The queued items in queue order, kept in step with the session's queue (MediaQueueCallback). */
    public final Entries entries = new Entries();
    /** Told when the queued items change. */
    public final DataSetObservable observers = new DataSetObservable();
    /** Runs the store's work off the caller (MediaPlaybackAdapter schedules a download's). */
    public final TaskRunner taskRunner = new TaskRunner();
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
        public final MediaSource sourceInfo;
        public final String mediaId;

        public QueueItem(MediaDescriptionCompat description, MediaSource source, String mediaId) {
            this.description = description;
            this.sourceInfo = source;
            this.mediaId = mediaId;
        }
    }

    public final void put(String mediaId, QueueItem item) {
        descriptions.put(mediaId, item.description);
        sourceInfos.put(mediaId, item.sourceInfo);
    }

    public final MediaDescriptionCompat getDescription(MediaItem item) {
        MediaDescriptionCompat description = descriptions.get(item.mediaId);
        return description != null ? description : EMPTY_DESCRIPTION;
    }

    public final MediaSource getSource(MediaItem item) {
        return sourceInfos.get(item.mediaId);
    }

    /** Inserts the items at the position of the queue (an item with its id is also known by it) and tells the observers. */
    public final void add(int position, QueueItem[] items) {
        entries.addAll(position, Arrays.asList(items));
        for (QueueItem item : items) {
            if (item.mediaId != null) {
                put(item.mediaId, item);
            }
        }
        observers.notifyChanged();
    }

    /** Takes the item at the index out of the queue and tells the observers. */
    public final void remove(int index) {
        entries.remove(index);
        observers.notifyChanged();
    }

    /** The queued items in queue order. */
    public static final class Entries extends ArrayList<QueueItem> {
        /** Moves the item at from to the index to. */
        public final void move(int from, int to) {
            add(to, remove(from));
        }
    }

    /** Runs a store task now, or posted to the main thread when it may not run in the caller. */
    public static final class TaskRunner {
        public final void schedule(Runnable task, boolean now) {
            if (now) {
                task.run();
            } else {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
            }
        }
    }

    /** Edits the player's queue: the items, their order and where it plays from. */
    public interface QueueEditor {
        void resetTimeline();

        void moveItem(int from, int to);

        void clear();

        void forEachItem(IndexedConsumer<Integer, MediaItem> consumer, boolean forward);

        void destroy();

        void setQueueAndSeek(QueueItem[] items, int startIndex, long startPosition);

        SessionQueueHost.Navigator createMediaSource(SessionQueueHost item);

        void insertItems(int atIdx, QueueItem[] input);

        boolean isEmpty();

        void remove(int index);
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
