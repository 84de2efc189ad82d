/*
 * Animates a view's alpha and layout width together from a ValueAnimator, each update reshaping
 * the animated fraction with Interpolators.DEFAULT and applying it to both linear ranges.
 */
package com.opera.android.bar.tablet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import unnamed.Interpolators;
import unnamed.ViewUtils;

public final class TabletWidthAnimator implements ValueAnimator.AnimatorUpdateListener {
	public final View view;
	public final float startAlpha;
	public final float endAlpha;
	public final int startWidth;
	public final int endWidth;
	public final ViewGroup.LayoutParams layoutParams;

	public TabletWidthAnimator(View view, float startAlpha, float endAlpha, int startWidth, int endWidth) {
		this.view = view;
		this.startAlpha = startAlpha;
		this.endAlpha = endAlpha;
		this.startWidth = startWidth;
		this.endWidth = endWidth;
		// Layout params are read once and changed in place on each frame; setLayoutParams then
		// makes the view lay out again with the new width.
		this.layoutParams = this.view.getLayoutParams();
		// Applying progress 0 here puts the view at its start alpha and width before the first
		// frame arrives.
		this.applyProgress(0.0f);
	}

	public final void applyProgress(float f) {
		ViewGroup.LayoutParams layoutParams;

		this.view.setAlpha((this.endAlpha - this.startAlpha) * f + this.startAlpha);
		final ViewUtils.EnablingVisitor enabledSetter = ViewUtils.ENABLED_SETTER;
		// Linear between the two widths, truncated toward zero: from 100 to 300 at 0.25 gives 150.
		final int n = (int) (this.startWidth + f * (this.endWidth - this.startWidth));
		layoutParams = this.layoutParams;
		layoutParams.width = n;
		this.view.setLayoutParams(layoutParams);
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		// The animator must produce Float values, or this cast fails.
		float floatValue = (float)valueAnimator.getAnimatedValue();
		float interpolation = Interpolators.DEFAULT.getInterpolation(floatValue);
		applyProgress(interpolation);
	}

}
