/*
 * Re-themes a view's background when ViewThemeModifier reports a theme change, resolving the
 * stored background, tint and tint mode attributes against the view's context. onThemeApplied does
 * nothing if the background attribute does not resolve, and otherwise hands the value to
 * applyBackground. Callers may also call applyBackground directly with a value they have already
 * resolved. The background value selects one of three paths, and only the plain drawable path goes
 * on to apply tint and tint mode.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.View;

import com.vellatec.R;

import java.util.WeakHashMap;

import unnamed.ArrayUtils;
import unnamed.ThemeAttributeValue;
import unnamed.ThemeUtils;
import unnamed.ViewPropertyInfo;
import unnamed.ViewSupport;
import unnamed.ViewUtils;

public final class BackgroundThemer implements ViewThemeModifier.ThemeListener {
    public static final int[] backgroundAttrs = new int[] {R.attr.background};
    public static final int[] androidBackgroundAttrs = new int[] {android.R.attr.background};

    public static final int[] backgroundTintAttrs = new int[] {R.attr.backgroundTint};
    public static final int[] backgroundTintModeAttrs = new int[] {R.attr.backgroundTintMode};

    public final ThemeAttributeValue backgroundTheme;
    public final ThemeAttributeValue backgroundTintTheme;
    public final ThemeAttributeValue backgroundTintModeTheme;

    public BackgroundThemer(ThemeAttributeValue backgroundTheme,
            ThemeAttributeValue backgroundTintTheme, ThemeAttributeValue backgroundTintModeTheme) {
        this.backgroundTheme = backgroundTheme;
        this.backgroundTintTheme = backgroundTintTheme;
        this.backgroundTintModeTheme = backgroundTintModeTheme;
    }

    @Override
    public void onThemeApplied(View view) {
        Context context = view.getContext();
        // backgroundTheme is dereferenced with no null check, so this themer needs a non-null
        // background attribute.
        TypedValue value = backgroundTheme.resolveAgainst(context);
        if (value == null) return;
        applyBackground(view, value);
    }

    public void applyBackground(View view, TypedValue value) {
        Context context = view.getContext();

        // Matches on the resource ID, so the circular ripple is recognized however the attribute
        // reached it. It is then replaced by a newly built ripple instead of the inflated
        // drawable.
        if (value.resourceId == com.browser.operb.R.drawable.circular_ripple_bg) {
            // Circular ripple backgrounds are rebuilt from the current highlight color.
            ColorStateList foreground =
                    ThemeUtils.resolveColorStateList(view.getContext(),
                            /*toResolve=*/R.attr.colorControlHighlight,
                            /*toFallback=*/com.browser.operb.R.color.button_highlight_dark);
            // The radius is a fixed 20 dp converted to pixels for the current resources, and the
            // ripple is built with no content or mask drawable.
            int radiusPixels = ArrayUtils.dpToPixels(20.0f, view.getContext().getResources());
            RippleDrawable background = new RippleDrawable(foreground, null, null);
            background.setRadius(radiusPixels);
            view.setBackground(background);
            return;
        } else if (value.resourceId == 0) {
            view.setBackground(null);
            return;
        } else {
            ViewUtils.setBackgroundKeepPadding(view, ThemeAttributeValue.resolveDrawable(context, value));
        }

        if (backgroundTintTheme != null) {
            ColorStateList tint = null;
            // If the tint does not resolve, tint stays null and null is what gets passed on.
            TypedValue tintValue = backgroundTintTheme.resolveAgainst(view.getContext());
            if (tintValue != null)
                tint = ThemeAttributeValue.resolveColorStateList(context, tintValue);
            WeakHashMap<View, ViewPropertyInfo> propertyInfos = ViewSupport.propertyInfos;
            ViewSupport.Tinting.setBackgroundTintList(view, tint);
        }

        if (backgroundTintModeTheme != null) {
            TypedValue tintModeValue = backgroundTintModeTheme.resolveAgainst(view.getContext());
            if (tintModeValue != null) {
                // The attribute's raw integer is used as an index into PorterDuff.Mode's
                // declaration order.
                PorterDuff.Mode tintMode = PorterDuff.Mode.values()[tintModeValue.data];
                WeakHashMap<View, ViewPropertyInfo> propertyInfos = ViewSupport.propertyInfos;
                ViewSupport.Tinting.setBackgroundTintMode(view, tintMode);
            }
        }
    }
}
