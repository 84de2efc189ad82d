/*
 * Holds two bitmap transforms for checking wallpaper images, one built on
 * ImageTransformation.PREVIEW_SIZE and one on FULL_SIZE, plus the file and bitmap config for the
 * check. Each transform passes the bitmap to ImageTransformation.apply and recycles the input only
 * when a different bitmap comes back. The two transforms use different keys.
 */
package com.opera.android.wallpaper;

import android.graphics.Bitmap;

import java.io.File;

import unnamed.BitmapTransform;
import unnamed.ImageTransformation;

public final class WallpaperValidator implements WallpaperLoader.Host {
    public static final class PreviewValidationTransform implements BitmapTransform {
        @Override
        public String getKey() {
            return "WallpaperValidationTransformationPreview";
        }

        @Override
        public Bitmap transform(Bitmap bitmap) {
            Bitmap transformed = ImageTransformation.apply(bitmap, ImageTransformation.PREVIEW_SIZE);
            // If apply returned the same bitmap, recycling it would destroy the result, so only a
            // replaced input is recycled.
            if (transformed != bitmap) {
                bitmap.recycle();
            }

            return transformed;
        }
    }

    public static final class FullValidationTransform implements BitmapTransform {
        @Override
        public String getKey() {
            return "WallpaperValidationTransformationFull";
        }

        @Override
        public Bitmap transform(Bitmap bitmap) {
            Bitmap transformed = ImageTransformation.apply(bitmap, ImageTransformation.FULL_SIZE);
            // The full-size transform uses the same rule: the input is recycled only when apply
            // returned a new bitmap.
            if (transformed != bitmap) {
                bitmap.recycle();
            }

            return transformed;
        }
    }

    public final FullValidationTransform fullTransform = new FullValidationTransform();
    public final PreviewValidationTransform previewTransform = new PreviewValidationTransform();
    public final File file;
    /** The config the loaded wallpaper bitmaps are decoded to. */
    public final Bitmap.Config decodeConfig = Bitmap.Config.ARGB_8888;

    public WallpaperValidator(File file) {
        this.file = file;
    }
}
