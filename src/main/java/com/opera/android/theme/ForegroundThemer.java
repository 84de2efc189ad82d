/*
 * Resolves one theme attribute to a Drawable and installs it as the foreground of a FrameLayout or
 * ConstraintLayout target. Resolution stops when the attribute yields no value, and other view
 * types get no foreground. The drawable is resolved before the type check, so it is also built for
 * views that then ignore it.
 */
package com.opera.android.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ThemeAttributeValue;

public final class ForegroundThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] foregroundAttrs = new int[]
            { android.R.attr.foreground };

    public final ThemeAttributeValue attr;

    public ForegroundThemer(ThemeAttributeValue attr) {
        this.attr = attr;
    }

    @Override
    public final void onThemeApplied(View target) {
        Context context = target.getContext();
        TypedValue value = attr.resolveAgainst(context);
        if (value == null) return;
        Drawable foreground = ThemeAttributeValue.resolveDrawable(context, value);

        if (target instanceof FrameLayout) {
            ((FrameLayout) target).setForeground(foreground);
        } else if (target instanceof ConstraintLayout) {
            ((ConstraintLayout) target).setForeground(foreground);
        }
    }
}
