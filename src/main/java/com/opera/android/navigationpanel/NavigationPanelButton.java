/*
 * Navigation panel button whose background depends on its shape. When its width equals its height
 * it uses an unbounded ripple, tinted with the accent color while activated; otherwise it uses the
 * theme's selectable item background. While activated it draws a rounded vertical indicator line
 * near its end edge, and in ripple mode it also draws a selection drawable behind its content.
 * Size changes choose the background mode, and activation changes recolor the ripple and trigger a
 * redraw.
 */
package com.opera.android.navigationpanel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.widget.LinearLayout;

import com.browser.operb.R;

import unnamed.CommonUtils;
import unnamed.ViewUtils;
import unnamed.ArrayUtils;
import unnamed.ThemeAttributes2;
import unnamed.RtlGravityDrawable;
import unnamed.ThemeColors;
import unnamed.ThemeViewUpdater2;

public class NavigationPanelButton extends LinearLayout {
	public static final int INIT_MARKER;
	public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * The round cap reaches one thickness past each end, because the stroke is twice that wide, so
	 * adding the thickness to 4 dp makes the visible line stop 4 dp from the top and bottom.
	 */
	public final int indicatorInset;
	public final int rippleRadius;
	public final int edgeLineThickness;
	/**
	 * Must be assigned before the button is activated in ripple mode, because onDraw uses it there
	 * without a null check.
	 */
	public RtlGravityDrawable selectionDrawable;
	/**
	 * True while the view is square; it starts false, so a first non-square size does not call
	 * updateBackground at all.
	 */
	public boolean useRipple;

	static {
		INIT_MARKER = 0;
	}

	public NavigationPanelButton(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.setWillNotDraw(false);
		this.rippleRadius = ArrayUtils.dpToPixels(24.0F, this.getResources());
		this.edgeLineThickness = this.getResources().getDimensionPixelSize(R.dimen.navigation_panel_edge_line_thickness);
		int thickness = this.getResources().getDimensionPixelSize(R.dimen.navigation_panel_selection_thickness);
		this.indicatorPaint.setStrokeWidth((float)(2 * thickness));
		this.indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
		this.indicatorPaint.setStyle(Paint.Style.STROKE);
		this.indicatorInset = ArrayUtils.dpToPixels(4.0F, this.getResources()) + thickness;
		ThemeViewUpdater2 themeUpdater = new ThemeViewUpdater2(this, 5);
		ViewUtils.applyTheme(this, themeUpdater);
		themeUpdater.apply(this);
	}

	public final void updateBackground() {
		if (this.useRipple) {
			this.getContext();
			// With no content and no mask the ripple is unbounded, so its size comes from the 24
			// dp radius set next rather than from the view's bounds.
			Drawable ripple = new RippleDrawable(this.buildRippleColor(), null, null);
			((RippleDrawable)ripple).setRadius(this.rippleRadius);
			this.setBackground(ripple);
		} else {
			this.setBackground(ThemeAttributes2.resolveDrawable(this.getContext(), android.R.attr.selectableItemBackground));
		}
	}

	public final ColorStateList buildRippleColor() {
		// Only the alpha of the theme's control highlight color is kept, so the activated tint
		// matches its opacity; for example, a highlight alpha of 0x1F gives the accent color at
		// alpha 0x1F.
		int transparent = ThemeAttributes2.resolveColorStateList(this.getContext(), android.R.attr.colorControlHighlight, R.color.black)
				.getDefaultColor();
		int alpha = Color.alpha(transparent);
		int accentColor = ThemeColors.getAccentColor(this.getContext());
		// Inactive buttons use the plain highlight color; only activated ones get the accent tint.
		int color = this.isActivated() ? CommonUtils.withAlpha(accentColor, alpha) : transparent;
		return ColorStateList.valueOf(color);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// The selection drawable is drawn before super.onDraw, so it sits under the button's own
		// content.
		if (this.useRipple && this.isActivated()) {
			this.selectionDrawable.setBounds(0, 0, this.getWidth(), this.getHeight());
			this.selectionDrawable.draw(canvas);
		}

		super.onDraw(canvas);
		if (this.isActivated()) {
			boolean isRtl = this.getLayoutDirection() == LAYOUT_DIRECTION_RTL;
			// The indicator sits one edge thickness in from the end edge; for example, a 48 px
			// wide button with a 1 px edge draws at x 47 in LTR and at x 1 in RTL.
			int startX = this.edgeLineThickness;
			if (!isRtl) {
				startX = this.getWidth() - startX;
			}

			float x = (float)startX;
			canvas.drawLine(x, (float)this.indicatorInset, x, (float)(this.getHeight() - this.indicatorInset), this.indicatorPaint);
		}

	}

	@Override
	public final PointerIcon onResolvePointerIcon(MotionEvent event, int axes) {
		PointerIcon resolved = super.onResolvePointerIcon(event, axes);
		if (resolved == null && this.isClickable() && this.isEnabled()) {
			// 1002 is the platform's hand pointer type, so clickable, enabled buttons show a hand
			// cursor when nothing else chose an icon.
			resolved = PointerIcon.getSystemIcon(this.getContext(), 1002);
		}

		return resolved;
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A square size selects ripple mode, and the background is rebuilt only when the mode
		// flips; for example, 48x48 switches to ripple and a later 120x48 switches back.
		boolean isCircular = w == h;
		if (isCircular != this.useRipple) {
			this.useRipple = isCircular;
			this.updateBackground();
		}

	}

	@Override
	public final void setActivated(boolean activated) {
		super.setActivated(activated);
		// Only ripple mode needs recoloring here, since buildRippleColor depends on the activated
		// state; invalidate always follows, so the indicator line is redrawn in both modes.
		if (this.useRipple) {
			this.getContext();
			Drawable background = this.getBackground();
			ColorStateList newColor = this.buildRippleColor();
			if (background instanceof RippleDrawable) {
				((RippleDrawable)background).setColor(newColor);
			}
		}

		this.invalidate();
	}
}
