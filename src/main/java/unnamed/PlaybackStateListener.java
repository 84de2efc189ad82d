package unnamed;

import com.browser.operb.R;
import com.google.android.exoplayer2.Player;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.media.MediaPlayerFragment;

/**
 * The media player screen's listener on its player: keeps the volume icon that onCreateHeader
 * sets (muted at level 0) in step with the player's volume, which the volume button changes.
 */
public final class PlaybackStateListener implements Player.Listener {
    public final MediaPlayerFragment fragment;

    public PlaybackStateListener(MediaPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVolumeChanged(float volume) {
        if (fragment.viewBinding == null) {
            return;
        }
        int icon = Math.round(volume * 100.0f) == 0 ? R.drawable.ic_material_volume_off : R.drawable.ic_material_volume;
        ((StylingImageButton) fragment.viewBinding.overlayControls.fullscreenButton).setImageResource(icon);
    }
}
