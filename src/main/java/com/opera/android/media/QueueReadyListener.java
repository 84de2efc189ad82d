package com.opera.android.media;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

/**
 * Waits, on the session's player, for a queue just handed to it: once the player's timeline holds
 * items the listener leaves the player and runs its task, once.
 */
public final class QueueReadyListener implements Player.Listener {
    public final MediaSession2 session;
    public final Runnable onReady;

    public QueueReadyListener(MediaSession2 session, Runnable onReady) {
        this.session = session;
        this.onReady = onReady;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        if (timeline.isEmpty()) {
            return;
        }
        session.player.removeListener(this);
        onReady.run();
    }
}
