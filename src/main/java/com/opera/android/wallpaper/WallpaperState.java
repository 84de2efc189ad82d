/*
 * A small set of wallpaper states: two variants that each have a shared static instance, and a
 * Sizes variant whose every instance holds code 1 and level 2.
 */
package com.opera.android.wallpaper;

public abstract class WallpaperState
{
  public static final class Default
    extends WallpaperState
  {
    public static final Default DEFAULT = new Default();
  }
  
  public static final class Alternate
    extends WallpaperState
  {
    public static final Alternate ALTERNATE = new Alternate();
  }
  
  public static final class Sizes
    extends WallpaperState
  {
    public final int code;
    public final int level;
    
    public Sizes()
    {
      code = 1;
      level = 2;
    }
  }
}
