/*
 * Recolors a Material Chip's background, icon tint, stroke and ripple from theme attribute
 * references each time onThemeApplied is called. onThemeApplied sends each reference through
 * applyColor with a method reference to the matching Chip setter. applyColor resolves the
 * reference against the chip's Context and calls the setter only when every step yields a value.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.google.android.material.chip.Chip;
import com.opera.api.Callback;

import unnamed.ThemeAttributeValue;

public final class ChipThemer implements ViewThemeModifier.ThemeListener
{
    public static final int[] chipBackgroundColorAttrs = {R.attr.chipBackgroundColor};
    public static final int[] chipIconTintAttrs = {R.attr.chipIconTint};
    public static final int[] chipStrokeColorAttrs = {R.attr.chipStrokeColor};
    public static final int[] rippleColorAttrs = {R.attr.rippleColor};

    public final ThemeAttributeValue backgroundColor;
    public final ThemeAttributeValue iconTint;
    public final ThemeAttributeValue strokeColor;
    public final ThemeAttributeValue rippleColor;

    public ChipThemer(
            ThemeAttributeValue backgroundColor,
            ThemeAttributeValue iconTint,
            ThemeAttributeValue strokeColor,
            ThemeAttributeValue rippleColor)
    {
        this.backgroundColor = backgroundColor;
        this.iconTint = iconTint;
        this.strokeColor = strokeColor;
        this.rippleColor = rippleColor;
    }

    @Override
    public void onThemeApplied(View view)
    {
        // Throws ClassCastException if the view is not a Chip.
        Chip chip = (Chip) view;
        Context context = view.getContext();

        // Each property is independent: a missing or unresolvable reference leaves that one
        // property unchanged while the others still apply.
        applyColor(context, backgroundColor, chip::setChipBackgroundColor);
        applyColor(context, iconTint, chip::setChipIconTint);
        applyColor(context, strokeColor, chip::setChipStrokeColor);
        applyColor(context, rippleColor, chip::setRippleColor);
    }

    /**
     * There are three early returns: a null reference, a null TypedValue, or a null
     * ColorStateList. For example, a null strokeColor returns at the first check, so
     * setChipStrokeColor is never called.
     */
    public void applyColor(
            Context context, ThemeAttributeValue colorHandle, Callback<ColorStateList> setter)
    {
        if (colorHandle == null) return;
        TypedValue typedValue = colorHandle.resolveAgainst(context);
        if (typedValue == null) return;
        ColorStateList color = ThemeAttributeValue.resolveColorStateList(context, typedValue);
        if (color == null) return;
        setter.onResult2(color);
    }
}
