/*
 * Pushes theme colors into a GradientButton's background helper: a ripple color, gradient start
 * and end colors for its GradientBorderDrawable, and a fill color. Every attribute is optional and
 * goes through resolveColors, which yields null for a missing or unresolvable attribute so that
 * setting is skipped. For each color the drawable keeps both a state list and the current color
 * picked from it for the drawable's state. The code swaps the list, recomputes the current color,
 * and rebuilds the gradient or invalidates the drawable only when a current color changed.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.GradientButton;

import unnamed.GradientBorderDrawable;
import unnamed.ThemeAttributeValue;

public final class GradientButtonThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] rippleColorAttrs =
            new int[] { R.attr.rippleColor };

    public static final int[] gradientStartColorAttrs =
            new int[] { R.attr.gradientStartColor };

    public static final int[] gradientEndColorAttrs =
            new int[] { R.attr.gradientEndColor };

    public static final int[] backgroundColorAttrs =
            new int[] { R.attr.backgroundColor };

    public final ThemeAttributeValue attr;
    public final ThemeAttributeValue gradientStart;
    public final ThemeAttributeValue gradientEnd;
    public final ThemeAttributeValue backgroundColor;

    public GradientButtonThemer(
            ThemeAttributeValue rippleColor, ThemeAttributeValue gradientStart,
            ThemeAttributeValue gradientEnd, ThemeAttributeValue backgroundColor) {
        // The ripple color is stored in the field named attr.
        this.attr = rippleColor;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Returns null at each step that fails, for a null attribute or an unresolved value, and
     * otherwise whatever the color-list resolver returns, which may itself be null.
     */
    public static ColorStateList resolveColors(Context context, ThemeAttributeValue attr) {
        if (attr == null) return null;

        TypedValue typed = attr.resolveAgainst(context);
        if (typed == null) return null;

        return ThemeAttributeValue.resolveColorStateList(context, typed);
    }

    @Override
    public final void onThemeApplied(View view) {
        GradientButton button = ((GradientButton) view);
        ColorStateList colorRIpple = resolveColors(button.getContext(), attr);
        if (colorRIpple != null) {
            button.backgroundHelper.ripple.setColor(colorRIpple);
        }

        ColorStateList gradientStartColors = resolveColors(button.getContext(), gradientStart);
        ColorStateList gradientEndColors = resolveColors(button.getContext(), gradientEnd);

        GradientButton.RippleBackground backgroundHelper = button.backgroundHelper;

        // With both colors resolved, the three current colors are refreshed together so the
        // gradient is rebuilt at most once. The fill is refreshed here even though its list is not
        // replaced in this branch.
        if (gradientStartColors != null && gradientEndColors != null) {
            GradientBorderDrawable shape = backgroundHelper.shape;
            if (!shape.startColors.equals(gradientStartColors)) {
                shape.startColors = gradientStartColors;
            }
            if (!shape.endColors.equals(gradientEndColors)) {
                shape.endColors = gradientEndColors;
            }

            // Refresh all three current colors, then rebuild once if any of them changed.
            boolean changed = false;
            // getColorForState falls back to 0, fully transparent, when no entry of the list
            // matches the drawable's current state.
            int startColor = shape.startColors.getColorForState(shape.getState(), 0);
            if (startColor != shape.startColor) {
                shape.startColor = startColor;
                changed = true;
            }
            int endColor = shape.endColors.getColorForState(shape.getState(), 0);
            if (endColor != shape.endColor) {
                shape.endColor = endColor;
                changed = true;
            }
            int fillColor = shape.fillColors.getColorForState(shape.getState(), 0);
            if (fillColor != shape.fillColor) {
                shape.fillColor = fillColor;
                shape.fillPaint.setColor(fillColor);
                changed = true;
            }
            if (changed) {
                shape.updateGradient();
            }
        } else {
            // With only one side resolved, that side is updated alone: nothing happens when its
            // list is unchanged, and the gradient is rebuilt only when the recomputed current
            // color differs. For example, replacing a start list whose state color is red with a
            // different list whose state color is also red swaps the list but leaves the gradient
            // as is.
            if (gradientStartColors != null) {
                GradientBorderDrawable shape = backgroundHelper.shape;
                if (!shape.startColors.equals(gradientStartColors)) {
                    shape.startColors = gradientStartColors;
                    int startColor = shape.startColors.getColorForState(shape.getState(), 0);
                    if (startColor != shape.startColor) {
                        shape.startColor = startColor;
                        shape.updateGradient();
                    }
                }
            }

            if (gradientEndColors != null) {
                GradientBorderDrawable shape = backgroundHelper.shape;
                if (!shape.endColors.equals(gradientEndColors)) {
                    shape.endColors = gradientEndColors;
                    int endColor = shape.endColors.getColorForState(shape.getState(), 0);
                    if (endColor != shape.endColor) {
                        shape.endColor = endColor;
                        shape.updateGradient();
                    }
                }
            }
        }

        // The fill only needs a repaint, not a gradient rebuild, so the paint color is updated and
        // invalidateSelf is called instead of updateGradient.
        ColorStateList backgroundColor = resolveColors(button.getContext(), this.backgroundColor);
        if (backgroundColor != null) {
            GradientBorderDrawable shape = backgroundHelper.shape;
            if (!shape.fillColors.equals(backgroundColor)) {
                shape.fillColors = backgroundColor;
                int fillColor = shape.fillColors.getColorForState(shape.getState(), 0);
                if (fillColor != shape.fillColor) {
                    shape.fillColor = fillColor;
                    shape.fillPaint.setColor(fillColor);
                    shape.invalidateSelf();
                }
            }
        }
    }
}
