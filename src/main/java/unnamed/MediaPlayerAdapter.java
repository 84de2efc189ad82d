package unnamed;

import android.media.MediaPlayer;

import java.util.ArrayList;

/**
 * An ad's video player on the platform's MediaPlayer. state: 0 idle, 1 initialized, 2 preparing,
 * 3 prepared, 4 playing, 5 paused, 6 completed, 7 stopped; the player can be driven from 3 to 6.
 */
public class MediaPlayerAdapter implements VideoPlayer, PlayerPosition {
    public MediaPlayer player;
    public int state;
    public final ArrayList<VideoPlayer.Listener> listeners = new ArrayList<>();
    /** A seek (ms) asked for before the player could apply it; 0 when none. */
    public int pendingSeekPosition;

    public MediaPlayerAdapter(MediaPlayer player) {
        this.player = player;
    }

    private boolean prepared() {
        return player != null && state >= 3 && state <= 6;
    }

    public int getDuration() {
        return prepared() ? player.getDuration() : -1;
    }

    @Override
    public int getPosition() {
        return getCurrentPosition();
    }

    public int getCurrentPosition() {
        return prepared() ? player.getCurrentPosition() : 0;
    }

    public void pause() {
        if (prepared() && player.isPlaying()) {
            player.pause();
            state = 5;
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = 7;
    }
}
