/*
 * Dismisses a popup and empties its container once an animation finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.chromium.base.task.PostTask;

public final class PopupDismissListener2 extends AnimatorListenerAdapter {
    public final PopupWindow popup;
    public final ViewGroup container;

    public PopupDismissListener2(PopupWindow popup, ViewGroup container) {
        this.popup = popup;
        this.container = container;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The work is posted as a task for the UI thread rather than run inside the animator
        // callback. The popup is dismissed before the container's views are removed.
        PostTask.b(TaskTraitsConstants.UI_THREAD, new Runnable() {
            @Override
            public final void run() {

                popup.dismiss();
                container.removeAllViews();
            }
        });
    }
}
