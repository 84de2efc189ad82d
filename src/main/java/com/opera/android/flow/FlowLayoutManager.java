/*
 * A smooth scroller that takes its scroll vectors from MyFlowFragment's layout manager. It moves
 * the target further when a message view must scroll into view upward while its content is not
 * fully expanded, and it never animates for less than 100 ms.
 */
package com.opera.android.flow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class FlowLayoutManager extends LinearSmoothScroller
{
	public final MyFlowFragment.SmoothScrollLayoutManager scrollProvider;
	
	public FlowLayoutManager(
		MyFlowFragment.SmoothScrollLayoutManager scrollProvider,
		Context context
	)
	{
		super(context);
		this.scrollProvider = scrollProvider;
	}
	
	@Override
	public PointF computeScrollVectorForPosition(int targetPosition)
	{
		return this.scrollProvider.computeScrollVectorForPosition(targetPosition);
	}
	
	@Override
	public int calculateDyToMakeVisible(View view, int snapPreference)
	{
		int dy = super.calculateDyToMakeVisible(view, snapPreference);
		// Only negative offsets are adjusted. The part of the message content not yet shown is
		// subtracted from dy: with content measured at 200 px and progress 0.25, visible is 50, so
		// dy drops by a further 150 px. At progress 1 no shift is added.
		if (dy < 0)
		{
			if (view instanceof MyFlowMessageRoot)
			{
				MyFlowMessageRoot messageView
					= (MyFlowMessageRoot) view;
				int fullHeight = messageView.content.getMeasuredHeight();
				float contentHeight = messageView.content.getMeasuredHeight();
				ValueAnimator animator = messageView.expandAnimator;
				// A running or finished animator's value wins; without one, the expanded flag
				// gives 1 or 0.
				float progress = animator != null
					? ((Float) animator.getAnimatedValue()).floatValue()
					: messageView.expanded ? 1.0F : 0.0F;
				int visibleHeight
					= Math.round(progress * contentHeight);
				dy -= fullHeight - visibleHeight;
			}
		}
		return dy;
	}
	
	@Override
	public int calculateTimeForScrolling(int dx)
	{
		// Short distances take at least 100 ms, so tiny scrolls still animate visibly.
		return Math.max(super.calculateTimeForScrolling(dx), 100);
	}
}
