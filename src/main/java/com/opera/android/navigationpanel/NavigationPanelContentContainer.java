/*
 * Frame that holds the panel content. It is shown only while the panel state is visible and has a
 * selected section, and otherwise becomes INVISIBLE. After its normal drawing it paints a line of
 * the panel edge thickness across its top.
 */
package com.opera.android.navigationpanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.browser.operb.R;

import unnamed.ViewUtils;
import unnamed.ViewClickDispatcher;
import unnamed.ProfileTab;

public class NavigationPanelContentContainer extends FrameLayout {
	public static final int INIT_MARKER;
	public NavigationPanelState panelState;
	public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final int edgeLineThickness;

	static {
		INIT_MARKER = 0;
	}

	public NavigationPanelContentContainer(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// Clearing the flag lets the overridden draw run for this frame, so the top line gets
		// painted.
		this.setWillNotDraw(false);
		ViewClickDispatcher themeUpdater = new ViewClickDispatcher(this, 3);
		ViewUtils.applyTheme(this, themeUpdater);
		themeUpdater.apply(this);
		this.edgeLineThickness = this.getResources().getDimensionPixelSize(R.dimen.navigation_panel_edge_line_thickness);
	}

	public final void updateVisibility() {
		ProfileTab selectedSection = panelState.selectedSection;
		if (!panelState.visible || selectedSection == null) {
			// INVISIBLE rather than GONE keeps the container's space in the layout while it is
			// hidden.
			this.setVisibility(INVISIBLE);
		} else {
			this.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public final void draw(Canvas canvas) {
		super.draw(canvas);
		canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.edgeLineThickness, this.linePaint);
	}
}
