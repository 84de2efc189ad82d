package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Theme lookups; see ThemeAttributes2.
 */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    public static int resolveResourceId(Context context, int attr, int defaultResId) {
        return ThemeAttributes2.resolveResourceId(context, attr, defaultResId);
    }

    public static int resolveColor(Context context, int attr, int defaultColorRes) {
        return ThemeAttributes2.resolveColor(context, attr, defaultColorRes);
    }

    public static int getColor(Context context, int attr, int defaultColorRes) {
        return ThemeAttributes2.resolveColor(context, attr, defaultColorRes);
    }

    public static int getColor(Context context, int attr) {
        return ThemeAttributes2.resolveColorWithDefault(context, attr);
    }

    public static Drawable getDrawable(Context context, int attr) {
        return ThemeAttributes2.resolveDrawable(context, attr);
    }
}
