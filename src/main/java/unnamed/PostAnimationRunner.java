/*
 * When the animation ends, the action is posted to the view's queue, so it runs later on the
 * view's thread rather than inside the end callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class PostAnimationRunner extends AnimatorListenerAdapter {
    public final View view;
    public final Runnable action;
    public PostAnimationRunner(View view, TaskRunnable4 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.post(action);
    }
}
