/*
 * Supplies the theme's built-in gradient wallpaper. Its colors are read from theme attributes each
 * time it is loaded, and its drawables are built by WallpaperThumbnail.DRAWABLE_CREATOR.
 */
package com.opera.android.wallpaper;

import android.content.Context;

import com.browser.operb.R;

import unnamed.CommonUtils;
import unnamed.LoadOptions;
import unnamed.ThemeAttributes2;
import unnamed.WallpaperStyle;

public final class ThemeWallpaper
  implements WallpaperSource
{
  public ThemeWallpaper() {}
  
  @Override
  public final WallpaperStyle loadWallpaper(Context context, LoadOptions options)
  {
    // options.variant switches both colors to the variant pair of attributes.
    int topColor = ThemeAttributes2.resolveColorWithDefault(context, options.variant ? R.attr.favoriteGridGradientVariantTopColor : R.attr.favoriteGridGradientTopColor);
    int bottomColor = ThemeAttributes2.resolveColorWithDefault(context,
        options.variant ? R.attr.favoriteGridGradientVariantBottomColor : R.attr.favoriteGridGradientBottomColor);
    // dark is true when the blend of the top color with the half-alpha bottom color is not light,
    // so one flag stands for the whole gradient.
    boolean dark = !CommonUtils.isLight(CommonUtils.compositeColors(topColor, CommonUtils.withAlpha(0.5F, bottomColor)));
    return new WallpaperStyle(this, null, topColor, bottomColor, dark);
  }
  
  @Override
  public final boolean isAnimated()
  {
    return true;
  }
  
  @Override
  public final WallpaperSource.WallpaperCreator getBuilder()
  {
    return WallpaperThumbnail.DRAWABLE_CREATOR;
  }
  
  @Override
  public final int getPriority()
  {
    return 4;
  }
  
  @Override
  public final String getId()
  {
    return "THEME_WALLPAPER";
  }
  
  @Override
  public final int getType()
  {
    return 1;
  }
}
