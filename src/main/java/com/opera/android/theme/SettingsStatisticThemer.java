/*
 * Updates a SettingsStatisticView's enabled icon color from an optional theme color reference,
 * then has the view reapply its colors. The reference is resolved against the view's Context, and
 * only the default color of the resulting list is stored in enabledStyle before applyColors runs.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.settings.SettingsStatisticView;

import unnamed.ThemeAttributeValue;

public final class SettingsStatisticThemer implements ViewThemeModifier.ThemeListener
{
    public static final int[] enabledIconColorAttrs = {R.attr.enabledIconColor};

    public final ThemeAttributeValue colorRef;

    public SettingsStatisticThemer(ThemeAttributeValue colorRef)
    {
        this.colorRef = colorRef;
    }

    @Override
    public void onThemeApplied(View view)
    {
        SettingsStatisticView statisticView = (SettingsStatisticView) view;
        Context context = view.getContext();

        // A null reference and a failed resolution both leave resolved as null, which skips the
        // assignment.
        TypedValue resolved = colorRef != null ? colorRef.resolveAgainst(context) : null;
        if (resolved != null) {
            ColorStateList colors = ThemeAttributeValue.resolveColorStateList(context, resolved);
            if (colors != null) {
                // Only the list's default color is kept, so per-state colors are dropped; for
                // example, a list with a pressed variant stores just its default entry.
                statisticView.enabledStyle.iconColor = colors.getDefaultColor();
            }
        }

        // This runs even when no new color was found, so the view reapplies its existing style.
        statisticView.applyColors(view.getContext());
    }
}
