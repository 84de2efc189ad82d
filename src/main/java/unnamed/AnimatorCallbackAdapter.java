/*
 * Forwards animation lifecycle events to a ViewLifecycleListener: start calls onStart, end calls
 * onStop, and cancel calls onViewBound with the stored view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {

    public final ViewLifecycleListener listener;
    public final View view;

    public AnimatorCallbackAdapter(ViewLifecycleListener lifecycleCallback, View view) {
        this.listener = lifecycleCallback;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so onStop follows this call.
        ViewLifecycleListener lifecycleCallback = this.listener;
        View view = this.view;
        lifecycleCallback.onViewBound(view);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.listener.onStop();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.listener.onStart();
    }
}
