/*
 * Root frame of the navigation panel. It makes the click target respond only while a section is
 * selected or the strip is expanded, and it places the shadow view just past the wider of the
 * strip and the open content.
 */
package com.opera.android.navigationpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.browser.operb.R;

public class NavigationPanelRoot extends FrameLayout {
	public static final int INIT_MARKER;
	public NavigationPanelState panelState;
	public NavigationPanelButtonStrip buttonStrip;
	public View shadowView;
	public View clickTarget;
	public int topMargin;

	static {
		INIT_MARKER = 0;
	}

	public NavigationPanelRoot(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void updateClickable() {
		this.clickTarget.setClickable(panelState.selectedSection != null || panelState.expanded);
	}

	public final void updateShadowPosition() {
		NavigationPanelState stateCopy = this.panelState;
		int buttonStripWidth = stateCopy.getStripWidth();
		int contentWidth = 0;
		if (stateCopy.visible && stateCopy.selectedSection != null) {
			contentWidth = stateCopy.collapsedWidth + stateCopy.contentWidth;
		}

		// The shadow starts after whichever is wider; for example, collapsed 56 and content 300
		// with a selection gives max(56, 356) = 356, and with no selection just 56.
		int start = Math.max(buttonStripWidth, contentWidth);
		LayoutParams layoutParams = (LayoutParams)this.shadowView.getLayoutParams();
		// topMargin is copied into the shadow's params on each call, so it must be set before
		// calling.
		layoutParams.topMargin = this.topMargin;
		layoutParams.setMarginStart(start);
		layoutParams.setMarginEnd(0);
		// With Gravity.START the start margin applies on the right in RTL.
		layoutParams.gravity = Gravity.START;
		this.shadowView.setLayoutParams(layoutParams);
		// The shadow drawable is chosen to match the current layout direction.
		this.shadowView.setBackgroundResource(this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? R.drawable.shadow_left : R.drawable.shadow_right);
	}
}
