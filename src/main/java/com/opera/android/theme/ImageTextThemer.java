/*
 * Resolves one theme attribute to a ColorStateList and uses it to tint the image of a styled view:
 * a StylingImageView gets it through setTint, and a StylingTextView through its imageTint colors.
 * A null value or null color list ends the call, and any other view type is left unchanged after
 * the lookup.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import unnamed.ThemeAttributeValue;

public final class ImageTextThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] imageColorAttrs = new int[] { R.attr.image_color };

    public final ThemeAttributeValue attr;

    public ImageTextThemer(ThemeAttributeValue attr) {
        this.attr = attr;
    }

    @Override
    public final void onThemeApplied(View target) {
        Context context = target.getContext();
        TypedValue value = attr.resolveAgainst(context);
        if (value == null) return;
        ColorStateList attrColor = ThemeAttributeValue.resolveColorStateList(context, value);
        if (attrColor == null) return;

        if (target instanceof StylingImageView) {
            ((StylingImageView) target).setTint(attrColor);
        } else if (target instanceof StylingTextView) {
            ((StylingTextView) target).imageTint.setColors(attrColor);
        }
    }
}
