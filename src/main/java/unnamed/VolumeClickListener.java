package unnamed;

import android.view.View;

import com.opera.android.media.MediaPlayerFragment;
import com.opera.android.media.VolumeController;

/**
 * The media player's volume button: mutes, remembering the level, or brings the remembered level
 * back (as the fullscreen player's mute button does).
 */
public final class VolumeClickListener implements View.OnClickListener {
    public final MediaPlayerFragment fragment;

    public VolumeClickListener(MediaPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VolumeController volume = fragment.playbackController.volume;
        int current = volume.getVolume();
        if (current > 0) {
            volume.volumePercent = current;
            volume.setVolume(0);
        } else {
            volume.setVolume(volume.volumePercent);
        }
    }
}
