package com.opera.android.media;

import android.content.Context;

import com.google.android.exoplayer2.Player;

import unnamed.MediaListener;
import unnamed.MediaQueue;

/**
 * A playback made once the media info store is there (SplitInstallHandler's apply): the queue it
 * plays, who hears of it, the session's player and the info store.
 */
public final class MediaPlayback {
    public final MediaQueue queue;
    public final MediaListener listener;
    public final Player player;
    public final MediaInfoStore infoStore;
    /** The session screen this playback is shown in, the media playing and the context it plays in (MediaPlaybackAdapter). */
    public MediaSession2.PlaybackContext sessionHolder;
    public MediaSource item;
    public Context context;

    public MediaPlayback(MediaQueue queue, MediaListener listener, Player player, MediaInfoStore infoStore) {
        this.queue = queue;
        this.listener = listener;
        this.player = player;
        this.infoStore = infoStore;
    }
}
