package unnamed;

import com.opera.android.media.MediaPlayerFullscreenFragment;
import com.opera.android.media.SeekGestureHandler;
import com.opera.android.utilities.MainThread;

/**
 * Kind 18: the fullscreen player's quick-seek delay (as MediaPlayerFragment.OverlayFadeListener
 * does for the inline player): the dimmer fades in for the seek, and the controls' auto-hide task
 * is pushed back to run once the seek label has gone.
 */
public final class HookRunnable implements SeekGestureHandler.SeekDelayListener {
    public final Object target;
    public final int kind;

    public HookRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSeekDelay(long delay) {
        if (kind != 18) {
            throw new IllegalStateException("kind " + kind);
        }
        MediaPlayerFullscreenFragment.GestureController controller = (MediaPlayerFullscreenFragment.GestureController) target;
        controller.controlsFader.fadeIn();
        // Removed before posting, so repeated seeks push the hide back instead of queuing several.
        MainThread.removeCallbacks(controller.autoHideTask);
        MainThread.postDelayed(controller.autoHideTask, delay);
    }
}
