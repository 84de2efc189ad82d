/*
 * Action bar context view that draws a full-width line, one panel edge thickness tall, along its
 * top after its normal drawing.
 */
package com.opera.android.navigationpanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionActionBarContextView;

import unnamed.ViewUtils;
import unnamed.ThemeViewUpdater;

public class NavigationPanelActionBarContextView extends LayoutDirectionActionBarContextView {
	public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final int edgeLineThickness;

	public NavigationPanelActionBarContextView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// View groups skip their own draw pass by default; clearing this flag lets the overridden
		// draw paint the top line.
		this.setWillNotDraw(false);
		ThemeViewUpdater themeUpdater = new ThemeViewUpdater(this, 7);
		ViewUtils.applyTheme(this, themeUpdater);
		themeUpdater.apply(this);
		this.edgeLineThickness = this.getResources().getDimensionPixelSize(R.dimen.navigation_panel_edge_line_thickness);
	}

	@Override
	public final void draw(Canvas canvas) {
		super.draw(canvas);
		// The line is drawn after super so it sits above the background and the child views.
		canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.edgeLineThickness, this.linePaint);
	}
}
