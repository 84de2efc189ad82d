/*
 * Lays out the feed scroll view's content. The first child sits at the top with its natural
 * height. The second child, unless gone, has the scroll view's inner height and sits at the
 * bottom. The wrapper's own height is the larger of that inner height and the two children's sum,
 * so short content still fills the viewport.
 */
package com.opera.android.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FeedScrollViewContentWrapper extends ViewGroup
{
	public FeedScrollViewContentWrapper(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		View feed = getChildAt(0);
		View empty = getChildAt(1);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The height comes from the parent's lastMeasuredHeight minus its padding, not from the
		// spec, so the parent must be a FeedScrollView that has recorded its height. For example,
		// 1000 with padding 50 and 30 gives 920.
		int height = ((FeedScrollView) getParent()).lastMeasuredHeight - ((FeedScrollView) getParent()).getPaddingTop() - ((FeedScrollView) getParent()).getPaddingBottom();
		feed.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int totalHeight = 0;
		totalHeight += feed.getMeasuredHeight();
		if(empty.getVisibility() != GONE) {
			empty.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			totalHeight += empty.getMeasuredHeight();
		}
		setMeasuredDimension(width, Math.max(height, totalHeight));
	}
	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b)
	{
		View feed = getChildAt(0);
		View empty = getChildAt(1);
		int h = b - t;
		feed.layout(
				0, 0,
				feed.getMeasuredWidth(), feed.getMeasuredHeight()
		);
		if(empty.getVisibility() != GONE) {
			// the second child is aligned to the bottom
			int top = h - empty.getMeasuredHeight();
			int left = 0;
			int bottom = top + empty.getMeasuredHeight();
			int right = left + empty.getMeasuredWidth();
			empty.layout(
					left, top,
					right, bottom
			);
		}
	}

}
