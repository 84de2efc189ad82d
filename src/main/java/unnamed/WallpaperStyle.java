package unnamed;

import com.opera.android.wallpaper.WallpaperSource;

/**
 * How a wallpaper looks for one load: its source, the path of its image (null for a plain
 * gradient), the gradient's top and bottom colours and whether text over it should be light.
 */
public final class WallpaperStyle {
    public final WallpaperSource source;
    public final String path;
    public final int topColor;
    public final int bottomColor;
    public final int startColor;
    public final int endColor;
    /** The wallpaper is dark, so text over it is light. */
    public final boolean dark;

    public WallpaperStyle(WallpaperSource source, String path, int topColor, int bottomColor, boolean dark) {
        this.source = source;
        this.path = path;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.startColor = topColor;
        this.endColor = bottomColor;
        this.dark = dark;
    }
}
