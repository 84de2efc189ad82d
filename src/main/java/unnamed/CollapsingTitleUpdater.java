/*
 * Animator listener that passes each animated value to the CollapsingToolbarLayout's e method.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingTitleUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingToolbarLayout layout;

    public CollapsingTitleUpdater(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.layout = collapsingToolbarLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, such as one made by ValueAnimator.ofInt; any
        // other type fails this cast.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.layout.e(intValue);
    }
}
