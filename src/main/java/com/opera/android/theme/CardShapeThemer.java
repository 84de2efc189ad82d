/*
 * Resolves one theme attribute to a ColorStateList and, on a CardView, applies it to the card's
 * foreground tint rather than its background. Either resolution step returning null ends the call
 * without change, and non-CardView targets are ignored after the lookup.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.CardView;

import unnamed.ThemeAttributeValue;

public final class CardShapeThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] cardShapeColorAttrs = new int[] { R.attr.cardShapeColor };

    public final ThemeAttributeValue attr;

    public CardShapeThemer(ThemeAttributeValue attr) {
        this.attr = attr;
    }

    @Override
    public final void onThemeApplied(View target) {
        Context context = target.getContext();
        TypedValue value = attr.resolveAgainst(context);
        if (value == null) return;
        // The full state list is handed over, not just its default color.
        ColorStateList foregroundColor =
            ThemeAttributeValue.resolveColorStateList(context, value);
        if (foregroundColor == null) return;

        if (target instanceof CardView) {
            ((CardView) target).foregroundTint.setColors(foregroundColor);
        }
    }
}
