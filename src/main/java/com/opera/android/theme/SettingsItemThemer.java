/*
 * Tints the icon and icon background of a MenuSettingsListItem from two optional theme color
 * references. Each non-null reference is resolved against the item's Context into a
 * ColorStateList. A non-null list is applied with setTint on the matching StylingImageView from
 * the item's binding.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.widget.MenuSettingsListItem;

import unnamed.ThemeAttributeValue;

public final class SettingsItemThemer implements ViewThemeModifier.ThemeListener
{
    public static final int[] iconColorAttrs = {R.attr.settingIconColor};
    public static final int[] backgroundColorAttrs = {R.attr.settingBackgroundColor};

    public final ThemeAttributeValue iconColor;
    public final ThemeAttributeValue backgroundColor;

    public SettingsItemThemer(
            ThemeAttributeValue iconColor, ThemeAttributeValue backgroundColor)
    {
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void onThemeApplied(View view)
    {
        Context context = view.getContext();
        // Throws ClassCastException unless the themed view is a MenuSettingsListItem.
        MenuSettingsListItem item = (MenuSettingsListItem) view;

        if (iconColor != null) {
            // The resolved TypedValue goes straight into resolveColorStateList, so only the final
            // ColorStateList is null-checked before tinting.
            ColorStateList colors = ThemeAttributeValue.resolveColorStateList(
                    context, iconColor.resolveAgainst(context));

            if (colors != null) {
                ((StylingImageView) item.binding.icon).setTint(colors);
            }
        }

        // The background color tints the iconBackground image, not the item's own background. Both
        // binding views are cast to StylingImageView, which throws ClassCastException if the
        // binding holds another type.
        if (backgroundColor != null) {
            ColorStateList colors = ThemeAttributeValue.resolveColorStateList(
                    context, backgroundColor.resolveAgainst(context));

            if (colors != null) {
                ((StylingImageView) item.binding.iconBackground).setTint(colors);
            }
        }
    }
}
