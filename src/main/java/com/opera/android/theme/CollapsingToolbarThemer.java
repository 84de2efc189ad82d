/*
 * Re-colors a CollapsingToolbarLayout from up to three theme attributes: the content scrim, the
 * expanded title color and the collapsed title color. Each attribute is optional and handled in
 * its own block, so a null attribute or one that fails to resolve skips only that setting. Colors
 * are looked up by the resolved value's resource id and applied as single ints, not as state
 * lists.
 */
package com.opera.android.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import unnamed.ThemeAttributeValue;
import unnamed.ContextDrawables;

public final class CollapsingToolbarThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] contentScrimAttrs = new int[] { R.attr.contentScrim };

    public static final int[] expandedTitleTextColorAttrs =
            new int[] { R.attr.expandedTitleTextColor };

    public static final int[] collapsedTitleTextColorAttrs =
            new int[] { R.attr.collapsedTitleTextColor  };

    public final ThemeAttributeValue contentScrim;
    public final ThemeAttributeValue expandedTitleColor;
    public final ThemeAttributeValue collapsedTitleColor;

    public CollapsingToolbarThemer(
            ThemeAttributeValue contentScrim, ThemeAttributeValue expandedTitleColor,
            ThemeAttributeValue collapsedTitleColor) {
        this.contentScrim = contentScrim;
        this.expandedTitleColor = expandedTitleColor;
        this.collapsedTitleColor = collapsedTitleColor;
    }

    @Override
    public final void onThemeApplied(View target) {
        // The cast is unconditional, so this listener must only be attached to a
        // CollapsingToolbarLayout; any other view throws ClassCastException.
        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) target;
        Context context = target.getContext();

        if (contentScrim != null) {
            TypedValue value = contentScrim.resolveAgainst(context);
            if (value != null) {
                int color = ContextDrawables.ColorLookup.getColor(context, value.resourceId);
                // The scrim takes a Drawable, so the color is wrapped in a fresh ColorDrawable on
                // every theme change.
                toolbar.setContentScrim(new ColorDrawable(color));
            }
        }

        if (expandedTitleColor != null) {
            TypedValue value = expandedTitleColor.resolveAgainst(context);
            if (value != null) {
                int color = ContextDrawables.ColorLookup.getColor(context, value.resourceId);
                toolbar.setExpandedTitleColor(color);
            }
        }

        if (collapsedTitleColor != null) {
            TypedValue value = collapsedTitleColor.resolveAgainst(context);
            if (value != null) {
                int color = ContextDrawables.ColorLookup.getColor(context, value.resourceId);
                toolbar.setCollapsedTitleTextColor(color);
            }
        }
    }
}
