/*
 * Recolors a status-bar-drawing frame layout whenever a theme is applied to it, using the stored
 * attribute resolved against the view's own context; if resolving or converting the value gives
 * null, the view keeps its current color.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.StatusBarDrawingFrameLayout;

import unnamed.ThemeAttributeValue;

public final class StatusBarColorApplier
implements ViewThemeModifier.ThemeListener {
    public static final int[] STATUS_BAR_ATTRS = new int[]{R.attr.barColor};
    public final ThemeAttributeValue colorHelper;

    public StatusBarColorApplier(ThemeAttributeValue themeAttributeValue) {
        this.colorHelper = themeAttributeValue;
    }

    @Override
    public final void onThemeApplied(View view) {
        Context context = view.getContext();
        TypedValue typedValue = this.colorHelper.resolveAgainst(context);
        if (typedValue == null) {
            return;
        }
        Object colors = ThemeAttributeValue.resolveColorStateList(context, typedValue);
        if (colors == null) {
            return;
        }
        // Only the default color of the resolved list is used, so state-dependent colors are
        // ignored; the cast requires the view passed in to be a StatusBarDrawingFrameLayout.
        int color = ((ColorStateList)colors).getDefaultColor();
        ((StatusBarDrawingFrameLayout)view).setStatusBarColor(color);
    }
}
