package unnamed;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.opera.android.media.MediaPlayerFragment;

/**
 * The media player's controller visibility listener (MediaPlayerFragment's player view): the
 * overlay buttons (cast, volume, fullscreen), which sit over the player outside the player's own
 * controller, are shown and hidden together with that controller.
 */
public final class ControlVisibilityListener implements PlayerControlView.VisibilityListener {
    public final MediaPlayerFragment fragment;

    public ControlVisibilityListener(MediaPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        MediaPlayerBinding binding = fragment.viewBinding;
        // Calls after the view is gone have nothing to show.
        if (binding == null) {
            return;
        }
        binding.overlayControls.root.setVisibility(visibility);
    }
}
