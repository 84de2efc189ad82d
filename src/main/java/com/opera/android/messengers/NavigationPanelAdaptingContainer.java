/*
 * Lays out its children beside a navigation panel. When panelState says the panel is visible, each
 * visible child is measured to the container's width minus the panel width. Each child is placed
 * after the panel on the start side. The container itself always takes the full size it is
 * offered.
 */
package com.opera.android.messengers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class NavigationPanelAdaptingContainer extends ViewGroup {
	public PanelState panelState;
	
	public NavigationPanelAdaptingContainer(Context context, AttributeSet attrs) {
	  super(context, attrs);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
  	int startPadding = 0;
    if (panelState != null && panelState.visible) {
      startPadding = panelState.width;
    }

    boolean rtl = this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

    for(int i = 0; i < this.getChildCount(); ++i) {
    	View childAt = this.getChildAt(i);
      if (childAt.getVisibility() != GONE) {
        // In right-to-left layout children start at x 0, leaving the panel's space free on the
        // right. For example, width 1000 and panel 240 give a child at 240..1000 in LTR and at
        // 0..760 in RTL.
        int startPos = (rtl ? 0 : startPadding);
        int endPost = startPos + childAt.getMeasuredWidth();
        int bottomPos = childAt.getMeasuredHeight();
        childAt.layout(startPos, 0, endPost, bottomPos + 0);
      }
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int childWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    if (panelState != null && panelState.visible) {
      childWidth -= panelState.width;
    }

    int childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);

    for(int i = 0; i < this.getChildCount(); ++i) {
      View child = this.getChildAt(i);
      if (child.getVisibility() != View.GONE) {
        child.measure(childWidthMeasureSpec, heightMeasureSpec);
      }
    }

    this.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
  }
}
