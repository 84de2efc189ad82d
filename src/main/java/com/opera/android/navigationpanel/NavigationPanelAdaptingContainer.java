/*
 * Reads panelState on every measure and layout pass and keeps no copy of it, so a new layout pass
 * is all it needs after the state changes.
 */
package com.opera.android.navigationpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/*
This view lays out its children like a FrameLayout, except that they get extra space at their start edge
(the NavigationPanelState's collapsed width) while the panel is visible.
*/
public class NavigationPanelAdaptingContainer extends ViewGroup {
	/**
	 * Assigned from outside after construction; while it is null, both passes reserve no start
	 * space.
	 */
	public NavigationPanelState panelState;

	public NavigationPanelAdaptingContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		int extraSpaceOnStart = 0;
		if (this.panelState != null && this.panelState.visible) {
			extraSpaceOnStart = this.panelState.collapsedWidth;
		}

		boolean isRtl = this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

		for(int i = 0; i < this.getChildCount(); ++i) {
			View childView = this.getChildAt(i);
			if (childView.getVisibility() != View.GONE) {
				int x;
				// In RTL the start edge is on the right, so children sit at x 0. The reserved
				// space ends up to their right because they were measured narrower.
				if (isRtl) {
					x = 0;
				} else {
					x = extraSpaceOnStart;
				}
				// Every child is placed at the top and all children overlap; margins and gravity
				// are not applied.
				childView.layout(x, 0, x + childView.getMeasuredWidth(), 0 + childView.getMeasuredHeight());
			}
		}

	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
		int extraSpaceOnStart = 0;
		if (this.panelState != null && this.panelState.visible) {
			extraSpaceOnStart = this.panelState.collapsedWidth;
		}

		// Children get exactly the full width minus the reserved space; for example, a 1000 px
		// container with a 56 px collapsed width gives each child an exact 944 px.
		int childWidthSpec = MeasureSpec.makeMeasureSpec(totalWidth - extraSpaceOnStart, MeasureSpec.EXACTLY);

		for (int i = 0; i < this.getChildCount(); ++i) {
			View childView = this.getChildAt(i);
			if (childView.getVisibility() != View.GONE) {
				childView.measure(childWidthSpec, heightMeasureSpec);
			}
		}
		// The container always takes the full size of both specs, whatever its children measured.
		this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}
}
