package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap settings shared by the wallpaper code: the pixel format wallpapers are kept in and the one
 * images are decoded to, and a wallpaper's main colour.
 */
public final class WallpaperBitmaps {
    /** The format wallpapers are kept in. */
    public static final Bitmap.Config CONFIG = Bitmap.Config.ARGB_8888;
    /** The format images are decoded to; alpha is kept, so transparent images stay so. */
    public static final Bitmap.Config DECODE_CONFIG = Bitmap.Config.ARGB_8888;

    /** A wallpaper's main colour. */
    public static final class Colors {
        public final int color;

        public Colors(int color) {
            this.color = color;
        }
    }

    private WallpaperBitmaps() {
    }

    /**
     * The bitmap in the given format: the bitmap itself when it already is, else a copy (null when
     * the copy cannot be made).
     */
    public static Bitmap convert(Bitmap bitmap, Bitmap.Config config) {
        if (bitmap.getConfig() == config) {
            return bitmap;
        }
        return bitmap.copy(config, false);
    }
}
