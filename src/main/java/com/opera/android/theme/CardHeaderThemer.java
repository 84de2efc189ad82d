/*
 * Resolves one theme attribute to a ColorStateList and, on a CardView, stores only its default
 * color in the card's cardColor before asking the card to reapply its background tint. A null
 * result at either resolution step ends the call with no change.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.CardView;

import unnamed.ThemeAttributeValue;

public final class CardHeaderThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] headerColorAttrs = new int[] { R.attr.headerColor };

    public final ThemeAttributeValue attr;

    public CardHeaderThemer(ThemeAttributeValue attr) {
        this.attr = attr;
    }

    @Override
    public final void onThemeApplied(View target) {
        Context context = target.getContext();
        TypedValue value = attr.resolveAgainst(context);
        if (value == null) return;
        ColorStateList backgroundColor = ThemeAttributeValue.resolveColorStateList(context, value);
        if (backgroundColor == null) return;

        if (target instanceof CardView) {
            CardView cardView = (CardView) target;
            // Only the default color survives, so per-state entries in the list, such as a pressed
            // color, are ignored.
            cardView.cardColor = backgroundColor.getDefaultColor();
            cardView.applyBackgroundTint();
        }
    }
}
