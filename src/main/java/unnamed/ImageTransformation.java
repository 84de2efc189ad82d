package unnamed;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Keeps wallpaper bitmaps within a size a view can draw: a bitmap whose longer side exceeds the
 * limit is scaled down (aspect kept) to that limit; a smaller one is returned as it is.
 */
public final class ImageTransformation {
    /** The longer side of a full wallpaper (the usual GPU texture limit). */
    public static final int FULL_SIZE = 4096;
    /** The longer side of a wallpaper preview. */
    public static final int PREVIEW_SIZE = 1024;

    /** Picasso's form, at full size. The input is recycled when a smaller copy is returned. */
    public static final Transformation DEFAULT = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap result = apply(source, FULL_SIZE);
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            return "ImageTransformation" + FULL_SIZE;
        }
    };

    private ImageTransformation() {
    }

    public static Bitmap apply(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
