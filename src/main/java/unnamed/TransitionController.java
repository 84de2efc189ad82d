/*
 * Base for a transition that holds one pending action and runs it when the transition finishes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import android.view.WindowManager;
import androidx.fragment.app.Fragment;

public abstract class TransitionController {
    public Fragment fromFragment;
    public Fragment toFragment;
    public Runnable pendingAction;
    public View scrollTarget;
    public boolean fullscreenActive;

    public abstract void onAnimationEnd();
    public abstract void onCancel();

    /**
     * Does nothing unless an action is pending, and clears it after running it, so a second call
     * has no effect. With fullscreenActive it first turns the scroll bar back on and clears
     * FLAG_NOT_TOUCHABLE on toFragment's window, so toFragment must then be non-null; immediate
     * also calls onAnimationEnd before the action runs.
     */
    public final void finish(boolean immediate) {
        if (pendingAction != null) {
            if (fullscreenActive) {
                View scroller = scrollTarget;
                if (scroller != null) {
                    scroller.setVerticalScrollBarEnabled(true);
                }
                Activity activity = toFragment.getActivity();
                if (activity != null) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                if (immediate) {
                    onAnimationEnd();
                }
            }
            pendingAction.run();
            pendingAction = null;
        }
    }
}
