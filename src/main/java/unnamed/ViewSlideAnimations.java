/*
 * Slides content horizontally by the width of view over 700 ms with the standard interpolator,
 * drawn on a hardware layer. With a width of 300 and fromRight true in left-to-right layout,
 * sliding in runs from -300 to 0 and sliding out from 0 to 300; right-to-left layout flips both
 * signs.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public final class ViewSlideAnimations {
    public static final Interpolator interpolator = Interpolators.STANDARD;

    public static ViewPropertyAnimator slideView(View view, View content, boolean in, boolean fromRight) {
        int p = fromRight ? 1 : -1;
        int i = 0;
        boolean rtl = ViewUtils.isRtl(content);
        int start = 0;
        int end = 0;
        if (rtl) {
            if (in) {
                start = view.getWidth() * p;
            }
            if (!in) {
                i = view.getWidth() * -p;
            }
            end = i;
        } else {
            if (in) {
                start = view.getWidth() * -p;
            }
            if (!in) {
                i = view.getWidth() * p;
            }
            end = i;
        }
        content.setTranslationX(start);
        // Clearing the listener first stops a listener left from an earlier animation on this
        // view's animator from firing for this one.
        return content.animate().setListener(null).setDuration(700).setInterpolator(interpolator).translationX(end).withLayer();
    }
}
