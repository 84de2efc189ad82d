/*
 * When an animation ends, clears the view's vertical translation and sets its bottom to its top
 * plus offset, making its height offset pixels; a top of 100 and an offset of 40 give a bottom of
 * 140.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class TranslationEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final int offset;

    public TranslationEndListener(View view, int offset) {
        this.view = view;
        this.offset = offset;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View v = this.view;
        v.setTranslationY(0.0f);
        v.setBottom(v.getTop() + offset);
    }
}
