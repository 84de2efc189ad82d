package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

/** Drawables loaded as a copy of their own (mutated), so tinting one does not change others. */
public final class ResourceDrawables {
    private ResourceDrawables() {
    }

    public static Drawable get(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        return drawable == null ? null : drawable.mutate();
    }

    /** Without a theme: theme attributes in the drawable are not resolved. */
    public static Drawable getDrawable(Resources resources, int resId) {
        Drawable drawable = ResourcesCompat.getDrawable(resources, resId, null);
        return drawable == null ? null : drawable.mutate();
    }
}
