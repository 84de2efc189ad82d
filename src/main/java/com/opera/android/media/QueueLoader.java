package com.opera.android.media;

import android.support.v4.media.MediaDescriptionCompat;

/** Turns media sources into the items the player queues. */
public final class QueueLoader {
    /** Receives the items made from an enqueue request. */
    public interface Callback {
        void onItemsLoaded(MediaInfoStore.QueueItem[] items);
    }

    private QueueLoader() {}

    /** One item a source, titled by the source's name and playing its URI. */
    public static MediaInfoStore.QueueItem[] load(MediaSource[] sources) {
        MediaInfoStore.QueueItem[] items = new MediaInfoStore.QueueItem[sources.length];
        for (int i = 0; i < sources.length; i++) {
            MediaSource source = sources[i];
            MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                    .setTitle(source.getName())
                    .setMediaUri(source.getUri())
                    .build();
            items[i] = new MediaInfoStore.QueueItem(description, source, null);
        }
        return items;
    }
}
