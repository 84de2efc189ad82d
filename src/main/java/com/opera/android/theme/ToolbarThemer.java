/*
 * Applies up to four optional theme attributes to an androidx Toolbar: text appearances and text
 * colors for the title and subtitle. Each attribute is resolved in its own block, so a null or
 * unresolved one skips only that setting. The title is handled before the subtitle, and for each
 * the appearance goes first and the color second.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.vellatec.R;

import unnamed.ThemeAttributeValue;

public final class ToolbarThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] titleTextAppearanceAttrs =
            new int[] { R.attr.titleTextAppearance };

    public static final int[] subtitleTextAppearanceAttrs =
            new int[] { R.attr.subtitleTextAppearance };

    public static final int[] titleTextColorAttrs =
            new int[] { R.attr.titleTextColor };

    public static final int[] subtitleTextColorAttrs =
            new int[] { R.attr.subtitleTextColor };

    public final ThemeAttributeValue titleAppearance;
    public final ThemeAttributeValue subtitleAppearance;
    public final ThemeAttributeValue titleColor;
    public final ThemeAttributeValue subtitleColor;

    public ToolbarThemer(
            ThemeAttributeValue titleAppearance, ThemeAttributeValue subtitleAppearance,
            ThemeAttributeValue titleColor, ThemeAttributeValue subtitleColor) {
        this.titleAppearance = titleAppearance;
        this.subtitleAppearance = subtitleAppearance;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
    }

    @Override
    public final void onThemeApplied(View target) {
        // The cast assumes an androidx Toolbar; any other target throws ClassCastException.
        Toolbar toolbar = (Toolbar) target;
        Context context = target.getContext();

        if (titleAppearance != null) {
            TypedValue value = titleAppearance.resolveAgainst(context);
            if (value != null) {
                // The appearance is applied through the resolved value's resource id, which is
                // passed as the text appearance style.
                toolbar.setTitleTextAppearance(context, value.resourceId);
            }
        }

        // Setting the color after the appearance lets this color win over any text color the
        // appearance style carries.
        if (titleColor != null) {
            TypedValue value = titleColor.resolveAgainst(context);
            if (value != null) {
                ColorStateList color = ThemeAttributeValue.resolveColorStateList(context, value);
                if (color != null) {
                    // Toolbar takes a single int here, so only the list's default color is used.
                    toolbar.setTitleTextColor(color.getDefaultColor());
                }
            }
        }

        if (subtitleAppearance != null) {
            TypedValue value = subtitleAppearance.resolveAgainst(context);
            if (value != null) {
                toolbar.setSubtitleTextAppearance(context, value.resourceId);
            }
        }

        if (subtitleColor != null) {
            TypedValue value = subtitleColor.resolveAgainst(context);
            if (value != null) {
                ColorStateList color = ThemeAttributeValue.resolveColorStateList(context, value);
                if (color != null) {
                    toolbar.setSubtitleTextColor(color.getDefaultColor());
                }
            }
        }
    }
}
