package com.opera.android.media;

/** A source of media queue entries (MediaQueue.Entry: one item a media source hands to the queue). */
public final class MediaQueueSource {
    /** Hears the entries a source adds. */
    public interface Listener {
        void onEntriesAdded(MediaQueue.Entry[] entries);
    }

    private MediaQueueSource() {
    }
}
