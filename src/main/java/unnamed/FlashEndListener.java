package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Ends a FlashHighlighter's flash: the runnables that waited for it then run. */
public final class FlashEndListener extends AnimatorListenerAdapter {
    public final FlashHighlighter highlighter;

    public FlashEndListener(FlashHighlighter highlighter) {
        this.highlighter = highlighter;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        highlighter.onFlashEnd();
    }
}
