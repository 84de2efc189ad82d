/*
 * Resolves one theme attribute against the view's context into a ColorStateList and, for a
 * CardView target, hands it to the card's background tint. Resolution stops quietly when either
 * the attribute or the color list comes back null, and views of other types are left untouched.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.CardView;

import unnamed.ThemeAttributeValue;

public final class CardBackgroundThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] cardBackgroundColorAttrs = new int[]
            { R.attr.cardBackgroundColor };

    public final ThemeAttributeValue attr;

    public CardBackgroundThemer(ThemeAttributeValue attr) {
        this.attr = attr;
    }

    @Override
    public final void onThemeApplied(View target) {
        Context context = target.getContext();
        TypedValue value = attr.resolveAgainst(context);
        if (value == null) return;
        ColorStateList backgroundColor = ThemeAttributeValue.resolveColorStateList(context, value);
        if (backgroundColor == null) return;

        // The color is resolved before this type check, so a non-CardView target still goes
        // through the lookup but gets no change.
        if (target instanceof CardView) {
            ((CardView) target).backgroundTint.setColors(backgroundColor);
        }
    }
}
