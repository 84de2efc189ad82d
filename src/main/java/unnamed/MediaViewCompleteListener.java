/*
 * Forwards only playback completion from a MediaView to the owning NativeVideoAd's video callback,
 * skipping it when no callback is set. Every other media event is ignored.
 */
package unnamed;

import com.melritra._ads.MediaView;
import com.melritra._ads.MediaViewListener;

public final class MediaViewCompleteListener implements MediaViewListener {
    public final NativeVideoAd owner;

    public MediaViewCompleteListener(NativeVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(MediaView view) {
        // The callback is read when playback completes, so setting or clearing it on the ad after
        // this listener is attached still takes effect.
        VideoAdListener videoListener = this.owner.videoCallback;
        if (videoListener != null) {
            videoListener.onVideoComplete();
        }
    }

    @Override
    public final void onEnterFullscreen(MediaView view) {}
    @Override
    public final void onExitFullscreen(MediaView view) {}
    @Override
    public final void onFullscreenBackground(MediaView view) {}
    @Override
    public final void onFullscreenForeground(MediaView view) {}
    @Override
    public final void onPause(MediaView view) {}
    @Override
    public final void onPlay(MediaView view) {}
    @Override
    public final void onVolumeChange(MediaView view, float f) {}
}
