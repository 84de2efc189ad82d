package com.opera.android.webapps;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.LoggingProperties;

import com.browser.operb.R;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppContext;
import unnamed.AppContextHolder;

public class WebappsIconUtils
{
	/**
	 * Creates an icon suitable for use on the home screen by scaling the given icon and adding a
	 * margin around it.
	 *
	 * @param icon The source image.
	 * @return icon that can be used for home screen shortcuts
	 */
	@CalledByNative
	public static Bitmap createHomeScreenIconFromWebIcon(Bitmap icon, boolean adaptive)
	{
		// The side of the icon: at most 1.25 times the launcher icon size, at most the source size.
		int destSide = Math.min(
				Math.round(((ActivityManager) AppContextHolder.context.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize() * 1.25F),
				Math.max(icon.getWidth(), icon.getHeight()));

		int margin = 0;
		Rect shortcutIconRect = new Rect(0, 0, destSide, destSide);
		if (adaptive)
		{
			// Example: a launcher size of 192 gives 240, and a 512 px source leaves destSide at
			// 240. The adaptive margin is round(240 × 0.15454549) = 37, so the bitmap is 314 px
			// square.
			margin = Math.round(destSide * 0.15454549F);
		}
		else
		{
			// Only add a margin when none of the four corners is transparent.
			int srcWidth1 = icon.getWidth() - 1;
			int srcHeight1 = icon.getHeight() - 1;
			// For a 1×1 icon, all four checks read the same pixel.
			boolean squareIcon = Color.alpha(icon.getPixel(0, 0)) != 0 &&
					Color.alpha(icon.getPixel(srcWidth1, srcHeight1)) != 0 &&
					Color.alpha(icon.getPixel(0, srcHeight1)) != 0 &&
					Color.alpha(icon.getPixel(srcWidth1, 0)) != 0;

			if (squareIcon)
			{
				// With destSide 240 the margin is round(10.9) = 11, so the bitmap is 262 px. An
				// icon with any transparent corner gets no margin.
				margin = Math.round(destSide * 0.045454547F);
			}
		}
		int destinationSide = margin * 2 + destSide;
		shortcutIconRect.offset(margin, margin);

		// Try to generate a new icon which has the desired width and height.
		Bitmap shortcutIcon;
		try
		{
			shortcutIcon = Bitmap.createBitmap(destinationSide, destinationSide,
					Bitmap.Config.ARGB_8888);
		}
		catch (java.lang.OutOfMemoryError e)
		{
			// If the larger bitmap can't be allocated, the source icon is returned unscaled.
			LoggingProperties.DisableLogging();
			return icon;
		}

		Canvas canvas = new Canvas(shortcutIcon);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setFilterBitmap(true);
		canvas.drawBitmap(icon, null,
				shortcutIconRect,
				paint);
		return shortcutIcon;
	}

	@CalledByNative
	public static int[] getIconSizes()
	{
		Context context = AppContextHolder.context;

		int[] iconSizes = new int[3];

		// Ideal icon size
		iconSizes[0] = Math.round(context.getResources().getDimension(R.dimen.webapp_home_screen_icon_size));

		// The ideal size in dp, scaled by (density - 1).
		float homeScreenDimension = context.getResources().getDimension(R.dimen.webapp_home_screen_icon_size);
		float density = context.getResources().getDisplayMetrics().density;
		float dpSize = homeScreenDimension / density;
		float factor = density - 1;

		// Example: 144 px at density 3.0 is 48 dp, and a factor of 2 gives 96. At density 1.0 this
		// size is 0.
		iconSizes[1] = Math.round(factor * dpSize);

		// Adaptive icon size
		iconSizes[2] = Math.round(context.getResources().getDimension(R.dimen.webapp_home_screen_adaptive_icon_size));

		return iconSizes;
	}
}
