package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Icons of search engines as drawables (the context menu's "search by image" option shows the
 * default engine's icon).
 */
public final class ImageIcons {
    private ImageIcons() {
    }

    /**
     * The engine's icon scaled to size x size pixels, or null when the engine has none (or there
     * is no engine yet: the search settings ask before their state names one).
     */
    public static Drawable getIconDrawable(SuggestionSource engine, Context context, int size) {
        if (engine == null) {
            return null;
        }
        Bitmap icon = engine.getIcon();
        if (icon == null) {
            return null;
        }
        return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(icon, size, size, true));
    }
}
