package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.opera.android.media.MediaPlayerFullscreenFragment;

/**
 * The fullscreen player's seek bar touch listener: while a finger is on the seek bar the controls
 * are held on screen (no auto-hide); when it lifts, the auto-hide timer runs again. The seek bar
 * still handles the touch itself.
 */
public final class SeekBarTouchListener implements View.OnTouchListener {
    public final MediaPlayerFullscreenFragment.GestureController controller;

    public SeekBarTouchListener(MediaPlayerFullscreenFragment.GestureController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                controller.holding = true;
                controller.scheduleAutoHide();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                controller.holding = false;
                controller.scheduleAutoHide();
                break;
            default:
                break;
        }
        return false;
    }
}
