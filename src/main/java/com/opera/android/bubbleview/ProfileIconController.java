/*
 * While a bubble is shown, replaces an ImageView's picture with a profile icon tinted in the theme
 * accent over a faint accent circle, and puts the saved drawable back on dismiss. onShow saves the
 * current drawable, registers for theme changes when a theme holder exists and builds the icon. A
 * theme change rebuilds the icon with the new accent, and onDismiss restores the saved drawable
 * and unregisters. onShow must run first, or onDismiss sets whatever originalDrawable holds, which
 * is null at first.
 */
package com.opera.android.bubbleview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.theme.ThemeHost;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.ArrayUtils;
import unnamed.CommonUtils;
import unnamed.DrawableUtils;
import unnamed.DrawableUtils2;
import unnamed.LayeredIconDrawable;
import unnamed.RtlGravityDrawable;
import unnamed.ThemeColors;
import unnamed.ViewUtils;

public final class ProfileIconController implements BubbleController.BubbleListener, ThemeHost.ThemeChangeListener {

	public final ImageView imageView;
	public final ThemeHost.ThemeState themeListener;
	public Drawable originalDrawable;

	public ProfileIconController(ImageView imageView) {
		this.imageView = imageView;
		// May be null, and then the icon is not rebuilt on theme changes.
		this.themeListener = ViewUtils.getThemeHolder(imageView);
	}

	@Override
	public final void onShow() {
		// Saved before buildIcon replaces it, so onDismiss can restore it.
		originalDrawable = imageView.getDrawable();
		if (themeListener != null) {
			themeListener.addListener(this);
		}
		buildIcon();
	}

	@Override
	public final void onThemeChanged() {
		buildIcon();
	}

	@Override
	public final void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
		imageView.setImageDrawable(originalDrawable);
		if (themeListener != null) {
			themeListener.removeListener(this);
		}
	}

	public final void buildIcon() {
		ImageView imageView = this.imageView;
		Context context = imageView.getContext();
		int accentColor = ThemeColors.getAccentColor(context);
		int size = ArrayUtils.dpToPixels(40f, imageView.getResources());
		// New drawables are built on every call, so a theme change picks up the current accent.
		// The circle is 40dp and fills its layer, and its colour is the accent with alpha scaled
		// by 0.12.
		ShapeDrawable background = new ShapeDrawable(new OvalShape());
		background.setIntrinsicWidth(size);
		background.setIntrinsicHeight(size);
		background.getPaint().setColor(CommonUtils.scaleAlpha(0.12f, accentColor));
		Drawable foreground = DrawableUtils2.getDrawable(context, R.drawable.ic_material_profile);
		DrawableUtils.tintDrawable(foreground, accentColor);
		LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
				new RtlGravityDrawable(background, Gravity.FILL, false),
				new RtlGravityDrawable(foreground, Gravity.CENTER, false),
		});
		// Layer ids 0 and 1 match the ids passed to LayeredIconDrawable.
		layerDrawable.setId(0, 0);
		layerDrawable.setId(1, 1);
		imageView.setImageDrawable(new LayeredIconDrawable(layerDrawable, 0, 1));
	}
}
