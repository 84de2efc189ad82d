package unnamed;

import android.os.Handler;

import com.opera.android.custom_views.OperaIntroView;

/**
 * Moves an intro view's progress toward a target while the start waits: each frame covers a
 * part of what is left, so the progress slows down near the target. A target of 0 resets the
 * progress at once.
 */
public final class ProgressAnimator {
    /** Time between two steps, about one frame. */
    private static final long STEP_MS = 16;
    /** Share of the remaining distance covered by one step. */
    private static final float STEP_SHARE = 0.05f;

    public final OperaIntroView view;
    public final Handler handler;
    public float target;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            float progress = view.progress + (target - view.progress) * STEP_SHARE;
            if (Math.abs(target - progress) < 0.001f) {
                view.setIntroProgress(target);
                return;
            }
            view.setIntroProgress(progress);
            handler.postDelayed(this, STEP_MS);
        }
    };

    public ProgressAnimator(OperaIntroView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    public final void setProgress(float target) {
        this.target = target;
        handler.removeCallbacks(step);
        if (target == 0.0f) {
            view.setIntroProgress(0.0f);
            return;
        }
        handler.post(step);
    }
}
