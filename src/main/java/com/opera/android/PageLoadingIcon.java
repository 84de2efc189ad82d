/*
 * Holds the views and state for the icon shown while a page loads: a favicon image, a generated
 * fallback icon and a loading indicator. Favicons arrive through a Picasso target that wraps the
 * bitmap in a drawable masked to the theme's shape. On failure, that target runs the callback
 * stored in its onFailure field. The reset and fallback methods switch which of these views is
 * visible.
 */
package com.opera.android;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.custom_views.SiteFallbackIconView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import unnamed.FallbackIcon;
import unnamed.AvatarText;
import unnamed.MaskProvider;
import unnamed.MaskedBitmapDrawable;

public final class PageLoadingIcon implements LoadingView.State {

	/**
	 * For example, 0.07 maps to 0.5, 0.5 maps to 0.57 and 1 maps to 0.
	 */
	public static final Interpolator peakInterpolator = new Interpolator() {
		@Override
		public float getInterpolation(float f) {
			// Rises linearly to 1 at 0.14, then falls linearly back to 0 at 1.
			return (f < 0.14F) ? (f / 0.14F) : (1.0F - (1.14F * f - 0.14F));
		}
	};
	public final ActivityHolder ownerRef;
	public FrameLayout iconContainer;
	public ImageView faviconView;
	public SiteFallbackIconView fallbackIconView;
	public AnimatorSet animatorSet;
	public String pageTitle;
	public String pageUrl;
	/** The loading tab's own URL (pageUrl is the one shown); an article URL gets the reader-mode icon. */
	public String tabUrl;
	public MaskedIconTarget maskTarget;
	public LoadingView loadingView;

	public PageLoadingIcon(ActivityHolder ownerViews) {
		this.ownerRef = ownerViews;
	}

	/**
	 * Clears the animator reference and the favicon and hides the loading view. The fallback
	 * view's visibility is not changed here.
	 */
	public void resetIcon() {
		PageLoadingIcon owner = this;
		owner.animatorSet = null;
		owner.faviconView.setImageDrawable(null);
		owner.loadingView.setVisibility(View.GONE);
	}

	/**
	 * Hides the favicon and rebuilds the fallback view's content from the URL, dropping any
	 * earlier drawable. Its fields are assigned directly, so requestLayout is needed for the view
	 * to measure and draw them again.
	 */
	public void showFallbackIcon(String url) {
		PageLoadingIcon owner = this;
		owner.faviconView.setVisibility(View.GONE);
		owner.fallbackIconView.setVisibility(View.VISIBLE);
		SiteFallbackIconView iconView = owner.fallbackIconView;
		iconView.fallbackIcon = new FallbackIcon(url);
		iconView.useIconImage = true;
		iconView.iconSource = AvatarText.forUrl(url);
		iconView.iconDrawable = null;
		iconView.requestLayout();
	}

	public static final class MaskedIconTarget implements Target {
		public Runnable onFailure;
		public final ImageView imageView;

		public MaskedIconTarget(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
			ImageView view = this.imageView;
			Context context = view.getContext();
			// Reads the maskShape attribute from the view's theme, defaulting to 0 when it is
			// unset. The TypedArray is recycled right after, as the framework requires.
			TypedArray theme = context.obtainStyledAttributes(new int[]{R.attr.maskShape});
			int shape = theme.getInt(0, 0);
			theme.recycle();
			// The mask provider is looked up by a custom service name on the view's context and
			// cast to MaskProvider.
			Object service = context.getSystemService(
					"com.opera.android.graphics.MASK_PROVIDER_SERVICE");
			Drawable drawable = new MaskedBitmapDrawable(shape, bitmap, (MaskProvider) service);
			view.setImageDrawable(drawable);
		}

		@Override
		public void onBitmapFailed(Exception e, Drawable errorDrawable) {
			// A load failure is handled only by this callback, so it has to be set before Picasso
			// can report one.
			this.onFailure.run();
		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {
		}
	}
}
