package unnamed;

import android.animation.ValueAnimator;

import com.opera.android.bar.LoadingProgressController;

/**
 * Frame listener of the loading progress animator (CallbackDispatcher kind 4 starts it): each
 * animated value is published as the progress the bar shows. Kind 0 is the only kind made.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingProgressController controller;
    public final int kind;

    public ProgressUpdateListener(LoadingProgressController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator is a float animator from the shown progress to the new target.
        controller.progressState.setValue((Float) animation.getAnimatedValue());
    }
}
