package unnamed;

import android.widget.ImageView;

/** Image view helpers: reset clears the image a view shows (after a failed load, BitmapLoadListener). */
public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void reset(ImageView imageView) {
        imageView.setImageDrawable(null);
    }
}
