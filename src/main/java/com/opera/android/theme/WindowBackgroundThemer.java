/*
 * Re-resolves the framework windowBackground theme attribute against the target's context and sets
 * the resulting drawable as the view's background through ViewUtils.setBackgroundKeepPadding. If
 * the attribute does not resolve, the background is left alone.
 */
package com.opera.android.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import unnamed.ThemeAttributeValue;
import unnamed.ViewUtils;

public final class WindowBackgroundThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] windowBackgroundAttrs = new int[] { android.R.attr.windowBackground };

    public final ThemeAttributeValue attr;

    /**
     * Builds the attribute reference by hand: a TYPE_ATTRIBUTE value whose data and resourceId
     * both hold android.R.attr.windowBackground, so no caller has to supply it.
     */
    public WindowBackgroundThemer() {
        int resId = android.R.attr.windowBackground;
        TypedValue value = new TypedValue();
        value.data = resId;
        value.resourceId = resId;
        value.type = TypedValue.TYPE_ATTRIBUTE;
        this.attr = new ThemeAttributeValue(value, windowBackgroundAttrs);
    }

    @Override
    public final void onThemeApplied(View target) {
        Context context = target.getContext();
        TypedValue value = attr.resolveAgainst(context);
        if (value == null) return;
        Drawable bg = ThemeAttributeValue.resolveDrawable(target.getContext(), value);
        ViewUtils.setBackgroundKeepPadding(target, bg);
    }
}
