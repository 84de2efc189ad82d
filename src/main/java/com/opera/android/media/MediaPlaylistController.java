package com.opera.android.media;

/**
 * The player's playlist as the media sources feed it: entries a source adds go in at the start
 * of the queue (AddressListObserver.onEntriesAdded inserts them at -1).
 */
public final class MediaPlaylistController {
    public final MediaQueue playlist;

    public MediaPlaylistController(MediaQueue playlist) {
        this.playlist = playlist;
    }
}
