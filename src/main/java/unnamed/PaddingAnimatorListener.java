/*
 * On each animation frame, moves the message field's start-side padding between two values along
 * the standard interpolator curve, and fades the add button along with it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.opera.android.flow.MyFlowFragment;

public final class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final MyFlowFragment flow;

    public final boolean expanding;

    public final int startPadding;

    public final int endPadding;

    public PaddingAnimatorListener(MyFlowFragment flow, boolean expanding, int startPadding, int endPadding) {
        this.flow = flow;
        this.expanding = expanding;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {

        MyFlowFragment flowFragment = this.flow;

        float interpolation = Interpolators.STANDARD.getInterpolation(anim.getAnimatedFraction());

        // When not expanding, the curve is reversed, so each fraction maps to the mirrored point
        // of the range.
        if (!this.expanding) {
            interpolation = 1.0f - interpolation;
        }

        int start = this.startPadding;
        // Linear blend from startPadding at 0 to endPadding at 1. With start 40, end 8 and
        // interpolation 0.5, the padding is 24.
        int padding = Math.round(start - (start - this.endPadding) * interpolation);

        // The animated padding goes on the start side of the field.
        boolean rtl = flowFragment.messageField.isRtl();
        View view = flowFragment.messageField;

        view.setPadding(rtl ? view.getPaddingLeft() : padding, flowFragment.messageField.getPaddingTop(),
                !rtl ? flowFragment.messageField.getPaddingRight() : padding, flowFragment.messageField.getPaddingBottom());

        // Alpha is 1 at interpolation 0 and reaches 0 at 0.5, staying 0 beyond that. An
        // interpolation of 0.25 gives an alpha of 0.5.
        flowFragment.addButton.setAlpha(Math.max(0.0f, ((1.0f - interpolation) * 2.0f) - 1.0f));
    }
}
