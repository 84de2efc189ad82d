package unnamed;

import android.animation.ValueAnimator;

import com.opera.android.custom_views.BottomIndicatorButtonGroup;

/**
 * Moves BottomIndicatorButtonGroup's indicator line while its animator runs: the animated value
 * is the line's width, and its start moves from startX by the animated fraction of distance.
 */
public final class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomIndicatorButtonGroup group;
    public final float startX;
    public final float distance;

    public IndicatorUpdateListener(BottomIndicatorButtonGroup group, float startX, float distance) {
        this.group = group;
        this.startX = startX;
        this.distance = distance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        group.currentWidth = (Float) animation.getAnimatedValue();
        group.currentX = startX + distance * animation.getAnimatedFraction();
        group.invalidate();
    }
}
