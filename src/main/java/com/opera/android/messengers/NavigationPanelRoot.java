/*
 * applyPanelLayout offsets the panel view from the start edge by the panel width, by its compact
 * width in compact mode, or by 0 when hidden. It also picks a shadow drawable for the layout
 * direction. panel and panelState must be set before it runs.
 */
package com.opera.android.messengers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.browser.operb.R;

public class NavigationPanelRoot extends FrameLayout {
	public View panel;
	public PanelState panelState;

	public NavigationPanelRoot(Context context, AttributeSet attrs) {
	  super(context, attrs);
	}

	public static final int ZERO_VALUE = 0;
	
	public final void applyPanelLayout() {
		int startMargin = 0;
    if (this.panelState.visible) {
      if (this.panelState.compact) {
        startMargin = this.panelState.compactWidth;
      } else {
      	startMargin = this.panelState.width;
      }
    }

    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)panel.getLayoutParams();
    // The end margin and START gravity are reset each time, so only the start margin decides the
    // position.
    lp.setMarginStart(startMargin);
    lp.setMarginEnd(0);
    lp.gravity = Gravity.START;
    panel.setLayoutParams(lp);
    panel.setBackgroundResource(this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? R.drawable.shadow_left : R.drawable.shadow_right);
  }
}
