/*
 * Replaces a PageDotIndicator's page drawable with one resolved from a theme attribute reference,
 * then invalidates the indicator so the next draw uses it.
 */
package com.opera.android.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.PageDotIndicator;

import unnamed.ThemeAttributeValue;

public final class PageDotThemer implements ViewThemeModifier.ThemeListener
{
    public static final int[] pageDrawableAttrs = {R.attr.page_drawable};

    public final ThemeAttributeValue drawableRef;

    public PageDotThemer(ThemeAttributeValue drawableRef)
    {
        this.drawableRef = drawableRef;
    }

    @Override
    public void onThemeApplied(View view)
    {
        PageDotIndicator indicator = (PageDotIndicator) view;
        Context context = view.getContext();

        // If the reference resolves to nothing, or the drawable resolves to null, the indicator
        // keeps its current drawable and is not invalidated.
        TypedValue typedValue = drawableRef.resolveAgainst(context);
        if (typedValue == null) return;

        Drawable drawable = ThemeAttributeValue.resolveDrawable(context, typedValue);
        if (drawable == null) return;

        // Assigning the field does not redraw anything by itself; invalidate() schedules the
        // redraw that shows the new drawable.
        indicator.pageDrawable = drawable;
        indicator.invalidate();
    }
}
