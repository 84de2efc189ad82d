/*
 * Resolves one theme attribute to a ColorStateList and, when the target is a StylingImageView,
 * sets it as that view's background tint colors. The whole list is passed on, so state-dependent
 * colors are kept. A null attribute value or null color list leaves the view as it was, and so
 * does any other view type.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;

import unnamed.ThemeAttributeValue;

public final class CardImageViewThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] backgroundColorAttrs = new int[] { R.attr.background_color };

    public final ThemeAttributeValue attr;

    public CardImageViewThemer(ThemeAttributeValue attr) {
        this.attr = attr;
    }

    @Override
    public final void onThemeApplied(View target) {
        Context context = target.getContext();
        TypedValue value = attr.resolveAgainst(context);
        if (value == null) return;
        ColorStateList backgroundColor = ThemeAttributeValue.resolveColorStateList(context, value);
        if (backgroundColor == null) return;

        if (target instanceof StylingImageView) {
            ((StylingImageView) target).backgroundTint.setColors(backgroundColor);
        }
    }
}
