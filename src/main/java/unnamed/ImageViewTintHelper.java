/*
 * Static pass-throughs that read and set an ImageView's image tint list and tint mode by calling
 * the platform ImageView methods directly, with no other logic.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class ImageViewTintHelper {
    public static ColorStateList getTint(ImageView imageView) {
        return imageView.getImageTintList();
    }

    public static PorterDuff.Mode getTintMode(ImageView imageView) {
        return imageView.getImageTintMode();
    }

    public static void setTint(ImageView imageView, ColorStateList tint) {
        imageView.setImageTintList(tint);
    }

    public static void setTintMode(ImageView imageView, PorterDuff.Mode tintMode) {
        imageView.setImageTintMode(tintMode);
    }
}
