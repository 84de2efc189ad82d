/*
 * Animator listener that, when an animation ends, writes targetHeight into the view's layout
 * params and sets them again so the new height takes effect in layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class HeightResetListener extends AnimatorListenerAdapter {
    public final CollapseAnimator owner;
    public final View view;
    public final Integer targetHeight;

    public HeightResetListener(CollapseAnimator owner, View view, Integer targetHeight) {
        this.owner = owner;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A null targetHeight throws NullPointerException on unboxing.
        int value = (int)this.targetHeight;
        View view = this.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params is left unchanged.
        if(params != null) {
            params.height = value;
            view.setLayoutParams(params);
        }
    }
}
