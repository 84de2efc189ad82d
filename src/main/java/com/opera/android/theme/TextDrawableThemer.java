/*
 * Replaces the start and end compound drawables of a StylingTextView with drawables resolved from
 * two optional theme attributes. Each side starts from the drawable currently shown, so a null or
 * unresolved attribute keeps that side as it was. Both sides are then passed together to
 * setDrawables.
 */
package com.opera.android.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;

import unnamed.ThemeAttributeValue;

public final class TextDrawableThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] drawableStartAttrs = new int[] { R.attr.drawableStart };
    public static final int[] drawableEndAttrs   = new int[] { R.attr.drawableEnd };

    public final ThemeAttributeValue startAttr;
    public final ThemeAttributeValue endAttr;

    public TextDrawableThemer(ThemeAttributeValue startAttr, ThemeAttributeValue endAttr) {
        this.startAttr = startAttr;
        this.endAttr = endAttr;
    }

    @Override
    public final void onThemeApplied(View target) {
        Context context = target.getContext();

        // The cast is unconditional, so only StylingTextView targets are supported.
        StylingTextView textView = (StylingTextView) target;

        // getCompoundDrawablesRelative returns start, top, end and bottom in that order, hence
        // indices 0 and 2; top and bottom are not passed on.
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        Drawable start = drawables[0];
        Drawable end = drawables[2];

        if (startAttr != null) {
            TypedValue value = startAttr.resolveAgainst(context);
            if (value != null) {
                start = ThemeAttributeValue.resolveDrawable(context, value);
            }
        }
        if (endAttr != null) {
            TypedValue value = endAttr.resolveAgainst(context);
            if (value != null) {
                end = ThemeAttributeValue.resolveDrawable(context, value);
            }
        }
        textView.setDrawables(start, end);
    }
}
