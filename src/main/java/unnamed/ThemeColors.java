/*
 * Gets colours and colour state lists from the theme. Each getter passes a theme attribute and a
 * colour resource to resolveColor or resolveColorStateList. Several getters are aliases that
 * delegate to another getter and return the same result.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.ColorStateList;

import com.browser.operb.R;

/**
 * Utility methods for resolving theme colors and color state lists.
 */
public final class ThemeColors extends ThemeAttributes2 {

    /**
     * Sets the activity's task description color to the app bar background color.
     */
    public static void applyTaskDescription(Activity activity) {
        // Only the colour is set; the task description's label and icon are left null.
        int statusBarColor = resolveColor(activity,
                R.attr.appBarBackgroundColor, R.color.theme_light_appbar_bg);

        ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(
                null /* label */, null /* icon */, statusBarColor);
        activity.setTaskDescription(taskDescription);
    }

    /**
     * Returns a single colour; getAccentTint asks for the same attribute as a state list.
     */
    public static int getAccentColor(Context context) {
        // Attributes under com.vellatec.R and android.R come from other resource packages; the
        // rest come from the app's own R.
        return resolveColor(context, com.vellatec.R.attr.colorAccent, R.color.missing_attribute);
    }

    /**
     * Unlike the primary and accent getters, this attribute is taken from the app's own resources.
     */
    public static int getOnPrimaryColor(Context context) {
        return resolveColor(context, R.attr.colorOnPrimary, R.color.missing_attribute);
    }

    public static int getCircleIconBgColor(Context context) {
        // Paired with the 12% black resource, the same one the separator colour uses.
        return resolveColor(context,
                R.attr.circleIconLightBgColor, R.color.black_12);
    }

    public static ColorStateList getControlNormalColors(Context context) {
        // The icon getters, getIconTint and getIconColor, and inactiveBackground all depend on
        // this list.
        return resolveColorStateList(context,
                com.vellatec.R.attr.colorControlNormal, R.color.black_54);
    }

    public static ColorStateList getErrorColors(Context context) {
        return resolveColorStateList(context,
                com.vellatec.R.attr.colorError, R.color.error_base);
    }

    public static int getSeparatorColor(Context context) {
        return resolveColor(context,
                R.attr.separatorColor, R.color.black_12);
    }

    public static ColorStateList getSurfaceColors(Context context) {
        return resolveColorStateList(context,
                R.attr.colorSurface, R.color.surface00_light);
    }

    public static int getPrimaryColor(Context context) {
        return resolveColor(context, com.vellatec.R.attr.colorPrimary, R.color.missing_attribute);
    }

    public static ColorStateList getTextPrimaryColors(Context context) {
        return resolveColorStateList(context,
                android.R.attr.textColorPrimary, R.color.black_87);
    }

    public static ColorStateList getTextSecondaryColors(Context context) {
        return resolveColorStateList(context,
                android.R.attr.textColorSecondary, R.color.black_60);
    }

    public static int getDividerColor(Context context) {
        // The same colour as getSeparatorColor.
        return getSeparatorColor(context);
    }

    public static int getSurfaceColor(Context context) {
        // Only the state list's default colour is used, so any state-specific entries are ignored.
        return getSurfaceColors(context).getDefaultColor();
    }

    public static ColorStateList getIconTint(Context context) {
        // Both icon getters return this same list.
        return getControlNormalColors(context);
    }

    public static ColorStateList getIconColor(Context context) {
        return getControlNormalColors(context);
    }

    public static ColorStateList getAccentTint(Context context) {
        return resolveColorStateList(context, com.vellatec.R.attr.colorAccent, R.color.missing_attribute);
    }

    public static ColorStateList getErrorColor(Context context) {
        // The same as getErrorColors.
        return getErrorColors(context);
    }

    public static ColorStateList getTextColor(Context context) {
        // The text-colour getters and enabledTextColors all return the primary text list.
        return getTextPrimaryColors(context);
    }

    public static ColorStateList getTextColors(Context context) {
        return getTextPrimaryColors(context);
    }

    public static ColorStateList enabledTextColors(Context context) {
        return getTextPrimaryColors(context);
    }

    public static ColorStateList disabledTextColors(Context context) {
        // Uses its own attribute, not the primary text list.
        return resolveColorStateList(context, R.attr.textColorDisabled, R.color.default_text_color_disabled_light);
    }

    /** The background of an inactive icon: the icon colour at 12% opacity. */
    public static int inactiveBackground(Context context) {
        // Keeps the icon colour's RGB bits and sets alpha to 0x1F, which is 31 of 255, about 12%;
        // an icon colour of 0x8A000000 gives 0x1F000000.
        return (getControlNormalColors(context).getDefaultColor() & 0x00FFFFFF) | 0x1F000000;
    }
}
