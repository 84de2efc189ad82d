package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A view's inflation attributes (the attribute set and default style) as the themers read them,
 * and the theme lookups of ThemeAttributes2.
 */
public final class ThemeAttributes {
    public static final int[] DISABLED_STATE_SET = ThemeAttributes2.DISABLED_STATE_SET;
    public static final int[] EMPTY_STATE_SET = ThemeAttributes2.EMPTY_STATE_SET;

    public final View view;
    public final AttributeSet attributeSet;
    public final AttributeSet attrs;
    public final int defStyleAttr;
    /** The style the view's attributes name, used for its edge effects; 0 when none. */
    public final int edgeEffectStyle;
    /** A fresh theme for reading the attributes, made on first use. */
    public Resources.Theme theme;

    public ThemeAttributes(View view, AttributeSet attributeSet, int defStyleAttr) {
        this.view = view;
        this.attributeSet = attributeSet;
        this.attrs = attributeSet;
        this.defStyleAttr = defStyleAttr;
        this.edgeEffectStyle = attributeSet != null ? attributeSet.getStyleAttribute() : 0;
    }

    public static int resolveColor(Context context, int attr, int defaultColorRes) {
        return ThemeAttributes2.resolveColor(context, attr, defaultColorRes);
    }

    /** The colour the theme gives attr; 0 when it gives none. */
    public static int resolveColor(Context context, int attr) {
        return ThemeAttributes2.resolveColorWithDefault(context, attr);
    }

    public static int resolveColorWithDefault(Context context, int attr) {
        return ThemeAttributes2.resolveColorWithDefault(context, attr);
    }

    public static ColorStateList resolveColorStateList(Context context, int attr, int defaultColorRes) {
        return ThemeAttributes2.resolveColorStateList(context, attr, defaultColorRes);
    }

    public static int resolveResourceId(Context context, int attr, int defaultResId) {
        return ThemeAttributes2.resolveResourceId(context, attr, defaultResId);
    }

    /** The resource the theme gives attr; a theme without it is an error naming the component. */
    public static int resolveOrThrow(Context context, String component, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                            + "You can either set the attribute in your theme or update your theme to "
                            + "inherit from Theme.MaterialComponents (or a descendant).",
                    component, context.getResources().getResourceName(attr)));
        }
        return value.resourceId != 0 ? value.resourceId : value.data;
    }
}
