/*
 * Applies up to four optional theme colors to a MaterialButton: background tint, stroke color,
 * ripple color and icon tint. onThemeApplied passes each attribute with the matching setter to
 * applyColor, which resolves it and calls the setter only when every step yields a value, so each
 * color is skipped on its own.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import com.vellatec.R;
import com.google.android.material.button.MaterialButton;
import com.opera.api.Callback;

import unnamed.ThemeAttributeValue;

public final class MaterialButtonThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] backgroundTintAttrs =
            new int[] { R.attr.backgroundTint };

    // StrokeColor
    public static final int[] strokeColorAttrs =
            new int[] { com.browser.operb.R.attr.strokeColor };

    // RippleColor
    public static final int[] rippleColorAttrs =
            new int[] { com.browser.operb.R.attr.rippleColor };

    public static final int[] iconTintAttrs =
            new int[] { R.attr.iconTint };

    public final ThemeAttributeValue backgroundTint;
    public final ThemeAttributeValue strokeColor;
    public final ThemeAttributeValue rippleColor;
    public final ThemeAttributeValue iconTint;

    public MaterialButtonThemer(
            ThemeAttributeValue backgroundTint, ThemeAttributeValue strokeColor,
            ThemeAttributeValue rippleColor, ThemeAttributeValue iconTint) {
        this.backgroundTint = backgroundTint;
        this.strokeColor = strokeColor;
        this.rippleColor = rippleColor;
        this.iconTint = iconTint;
    }

    @Override
    public final void onThemeApplied(View target) {
        // The unconditional cast means the target must be a MaterialButton, otherwise
        // ClassCastException is thrown.
        MaterialButton button = ((MaterialButton) target);
        Context context = target.getContext();

        applyColor(context, backgroundTint, button::setBackgroundTintList);
        applyColor(context, strokeColor, button::setStrokeColor);
        applyColor(context, rippleColor, button::setRippleColor);
        applyColor(context, iconTint, button::setIconTint);
    }

    /**
     * Returns early at three points: a null attribute, an attribute that does not resolve, or a
     * value with no color list; only a full resolution reaches consumer.onResult2.
     */
    public final void applyColor(
            Context context, ThemeAttributeValue attr, Callback<ColorStateList> consumer) {
        if (attr == null) return;

        TypedValue typed = attr.resolveAgainst(context);
        if (typed == null) return;

        // The local is named backgroundColor but holds whichever of the four colors is being
        // applied.
        ColorStateList backgroundColor = ThemeAttributeValue.resolveColorStateList(context, typed);

        if (backgroundColor == null) return;

        consumer.onResult2(backgroundColor);
    }
}
