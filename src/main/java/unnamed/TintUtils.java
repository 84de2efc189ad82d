package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Tinting drawables with a colour state list.
 */
public final class TintUtils {
    private TintUtils() {
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    /** Tints a copy of the drawable, so other users of the same resource keep their colours. */
    public static void tintDrawableList(Drawable drawable, ColorStateList tint) {
        drawable.mutate().setTintList(tint);
    }

    public static void applyTint(Drawable drawable, ColorStateList tint) {
        tintDrawableList(drawable, tint);
    }
}
