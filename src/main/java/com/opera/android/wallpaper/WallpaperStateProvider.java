/*
 * Implementers report WallpaperState.Default.DEFAULT unless they override getState.
 */
package com.opera.android.wallpaper;

public interface WallpaperStateProvider
{
  default WallpaperState getState()
  {
    return WallpaperState.Default.DEFAULT;
  }
}
