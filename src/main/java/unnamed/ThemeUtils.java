package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.opera.android.theme.ViewThemeModifier;

/**
 * Theme lookups (see ThemeAttributes2), theme listeners on views (see ViewUtils) and the
 * activity's task colour.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static int resolveColor(Context context, int attr, int defaultColorRes) {
        return ThemeAttributes2.resolveColor(context, attr, defaultColorRes);
    }

    public static ColorStateList resolveColorStateList(Context context, int attr, int defaultColorRes) {
        return ThemeAttributes2.resolveColorStateList(context, attr, defaultColorRes);
    }

    public static int resolveResourceId(Context context, int attr, int defaultResId) {
        return ThemeAttributes2.resolveResourceId(context, attr, defaultResId);
    }

    public static Drawable resolveDrawable(Context context, int attr) {
        return ThemeAttributes2.resolveDrawable(context, attr);
    }

    /** The dimension the theme gives attr, in pixels, or defaultValue when it gives none. */
    public static int getDimensionPixelSize(Context context, int attr, int defaultValue) {
        TypedArray a = context.obtainStyledAttributes(new int[] {attr});
        try {
            return a.getDimensionPixelSize(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    public static void applyTheme(View view, ViewThemeModifier.ThemeListener listener) {
        ViewUtils.applyTheme(view, listener);
    }

    public static void applyThemeAndNotify(View view, ViewThemeModifier.ThemeListener listener) {
        ViewUtils.applyThemeAndNotify(view, listener);
    }

    /** Colours the activity's entry in the recent apps list with the theme's primary colour. */
    public static void applyTaskDescription(Activity activity) {
        int color = ThemeAttributes2.resolveColorWithDefault(activity, android.R.attr.colorPrimary);
        activity.setTaskDescription(new ActivityManager.TaskDescription(null, null, color | 0xFF000000));
    }
}
