package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * One frame of a FlashHighlighter's flash: the animated value (0 to 1 and back) blends the text
 * from its own colour, and its icons from the tertiary colour, towards the accent colour.
 */
public final class FlashUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FlashHighlighter highlighter;
    public final ArgbEvaluator evaluator;
    public final int iconColor;
    public final int accentColor;
    public final int textColor;

    public FlashUpdateListener(FlashHighlighter highlighter, ArgbEvaluator evaluator, int iconColor, int accentColor, int textColor) {
        this.highlighter = highlighter;
        this.evaluator = evaluator;
        this.iconColor = iconColor;
        this.accentColor = accentColor;
        this.textColor = textColor;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        int currentTextColor = (Integer) evaluator.evaluate(fraction, textColor, accentColor);
        int currentIconColor = (Integer) evaluator.evaluate(fraction, iconColor, accentColor);
        highlighter.targetView.setTextColor(currentTextColor);
        ColorStateList tint = ColorStateList.valueOf(currentIconColor);
        for (Drawable drawable : highlighter.targetView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.mutate().setTintList(tint);
            }
        }
    }
}
