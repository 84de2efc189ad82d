/*
 * Turns player events into IMA ad events for one VastAdController. Most handlers read the
 * controller's current ad media and pass it with the matching AdEvent type to notifyCallbacks. A
 * break start also sets contentPlaying to true. A pause first stores the player's position in
 * savedSeekPosition.
 */
package unnamed;

import com.google._ads.interactivemedia.v3.api.AdEvent;
import com.google._ads.interactivemedia.v3.api.player.VideoAdPlayer;


public final class AdPlayerListener implements PlayerEvents {
    public final VastAdController player;

    public AdPlayerListener(VastAdController player) {
        this.player = player;
    }

    @Override
    public final void onAdBreakStarted() {
        VastAdController controller = this.player;
        controller.contentPlaying = true;
        controller.notifyCallbacks(controller.currentAdMedia, AdEvent.AdEventType.AD_BREAK_STARTED);
    }

    @Override
    public final void onAdBreakEnded() {
        VastAdController controller = this.player;
        controller.notifyCallbacks(controller.currentAdMedia, AdEvent.AdEventType.AD_BREAK_ENDED);
    }

    @Override
    public final void onPaused() {
        VastAdController controller = this.player;
        // The cast requires the controller's media player to implement PlayerPosition; otherwise a
        // ClassCastException is thrown before any callback hears of the pause.
        controller.savedSeekPosition = ((PlayerPosition) controller.mediaPlayer).getPosition();
        controller.notifyCallbacks(controller.currentAdMedia, AdEvent.AdEventType.PAUSED);
    }

    @Override
    public final void onResumed() {
        VastAdController controller = this.player;
        controller.notifyCallbacks(controller.currentAdMedia, AdEvent.AdEventType.RESUMED);
    }

    @Override
    public final void notifyError() {
        VastAdController controller = this.player;
        // Errors bypass notifyCallbacks and go straight to each registered callback's onError with
        // the current media.
        for (VideoAdPlayer.VideoAdPlayerCallback callback : controller.callbacks) {
            callback.onError(controller.currentAdMedia);
        }
    }
}
