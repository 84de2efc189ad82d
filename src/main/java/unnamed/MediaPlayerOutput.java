package unnamed;

import android.media.MediaPlayer;

/**
 * A video ad's output backed by an android MediaPlayer (AdVideoPlayer.output): the ad's mute
 * button sets the player's volume and keeps the muted flag (DispatchAdapter2.onMuteChanged).
 */
public final class MediaPlayerOutput implements VideoOutput {
    /** The player rendering the video; null until one is made. */
    public MediaPlayer mediaPlayer;
    /** Whether the volume was last set to 0. */
    public boolean muted;
}
