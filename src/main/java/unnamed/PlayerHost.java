package unnamed;

import com.google.android.exoplayer2.Player;

/**
 * A player that, beyond the exoplayer Player calls, prepares asynchronously, takes the legacy
 * play-when-ready switch and lets the seek-to-previous threshold be set.
 */
public interface PlayerHost extends Player {

    void prepareAsync();

    void setPlayWhenReadyLegacy(boolean playWhenReady);

    void setMaxSeekToPreviousPosition(long maxSeekToPreviousPositionMs);
}
