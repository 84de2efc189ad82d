/*
 * Re-applies the tab layout's themed indicator, ripple and text colors when ViewThemeModifier
 * reports a theme change. Each of the six attribute holders is optional and is resolved against
 * the view's context on every call, so a missing or unresolved value leaves that property of the
 * layout untouched. Text colors come from resolveTextColor, which prefers the explicit text color
 * and falls back to the text appearance style. They are then combined with the selected text color
 * before being set on the layout.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.ThemeAttributeValue;

/** Themer for TabLayout. */
public final class TabLayoutThemer implements ViewThemeModifier.ThemeListener {
    public static final int[] tabIndicatorAttrs = new int[] {R.attr.tabIndicator};
    public static final int[] tabIndicatorColorAttrs = new int[] {R.attr.tabIndicatorColor};
    public static final int[] tabRippleColorAttrs = new int[] {R.attr.tabRippleColor};
    public static final int[] tabSelectedTextColorAttrs = new int[] {R.attr.tabSelectedTextColor};
    public static final int[] tabTextAppearanceAttrs = new int[] {R.attr.tabTextAppearance};
    public static final int[] tabTextColorAttrs = new int[] {R.attr.tabTextColor};

    public final ThemeAttributeValue indicatorDrawable;
    public final ThemeAttributeValue indicatorColor;
    public final ThemeAttributeValue rippleColor;
    public final ThemeAttributeValue selectedTextColor;
    public final ThemeAttributeValue textAppearance;
    public final ThemeAttributeValue textColor;

    public TabLayoutThemer(ThemeAttributeValue indicatorDrawable, ThemeAttributeValue indicatorColor,
            ThemeAttributeValue rippleColor, ThemeAttributeValue selectedTextColor,
            ThemeAttributeValue textAppearance, ThemeAttributeValue textColor) {
        this.indicatorDrawable = indicatorDrawable;
        this.indicatorColor = indicatorColor;
        this.rippleColor = rippleColor;
        this.selectedTextColor = selectedTextColor;
        this.textAppearance = textAppearance;
        this.textColor = textColor;
    }

    @Override
    public void onThemeApplied(View view) {
        TabLayout self = (TabLayout) view;
        Context context = self.getContext();

        Drawable indicator = null;
        if (indicatorDrawable != null) {
            TypedValue attrValue = indicatorDrawable.resolveAgainst(context);
            if (attrValue != null) {
                indicator = ThemeAttributeValue.resolveDrawable(context, attrValue);
            }
        }
        // Only a resolved drawable replaces the indicator, so a null result keeps the current one.
        if (indicator != null) self.setSelectedTabIndicator(indicator);

        ColorStateList indicatorColors = null;
        if (indicatorColor != null) {
            TypedValue attrValue = indicatorColor.resolveAgainst(context);
            if (attrValue != null) {
                indicatorColors = ThemeAttributeValue.resolveColorStateList(context, attrValue);
            }
        }
        if (indicatorColors != null) {
            // The layout takes a single color here, so only the list's default color is used and
            // any per-state colors are dropped.
            self.setSelectedTabIndicatorColor(indicatorColors.getDefaultColor());
        }

        ColorStateList rippleColors = null;
        if (rippleColor != null) {
            TypedValue attrValue = rippleColor.resolveAgainst(context);
            if (attrValue != null) {
                rippleColors = ThemeAttributeValue.resolveColorStateList(context, attrValue);
            }
        }
        if (rippleColors != null) self.setTabRippleColor(rippleColors);

        ColorStateList textColors = resolveTextColor(context);
        // With no themed text color, the layout's current colors are reused so that a themed
        // selected color can still be applied on top of them.
        if (textColors == null) textColors = self.getTabTextColors();
        if (textColors != null) {
            ColorStateList selectedColors = null;
            if (selectedTextColor != null) {
                TypedValue attrValue = selectedTextColor.resolveAgainst(context);
                if (attrValue != null) {
                    selectedColors = ThemeAttributeValue.resolveColorStateList(context, attrValue);
                }
            }
            if (selectedColors != null) {
                // Only the two default colors are passed, so other states in either list do not
                // carry over.
                self.setTabTextColors(textColors.getDefaultColor(), selectedColors.getDefaultColor());
            } else {
                // Without a selected color the whole list is set, keeping every state it defines.
                setTabTextColors(self, textColors);
            }
        }
    }

    /**
     * Returns the color list from the text color attribute if it resolves. Otherwise it reads
     * android:textColor from the style that the text appearance attribute points at. Returns null
     * when neither gives a value, for example when both holders are null.
     */
    private ColorStateList resolveTextColor(Context context) {
        ColorStateList textColor = null;
        if (this.textColor != null) {
            TypedValue attrValue = this.textColor.resolveAgainst(context);
            if (attrValue != null) {
                textColor = ThemeAttributeValue.resolveColorStateList(context, attrValue);
            }
        }
        if (textColor == null) {
            if (textAppearance != null) {
                TypedValue attrValue = textAppearance.resolveAgainst(context);
                if (attrValue != null) {
                    // The appearance's resource ID is used as a style. Index 0 of the result is
                    // the text color, since it is the only attribute requested.
                    TypedArray a = context.obtainStyledAttributes(
                            attrValue.resourceId, new int[] {android.R.attr.textColor});
                    TypedValue pairValue = new TypedValue();
                    // getValue copies the entry into pairValue, so the typed array can be recycled
                    // before the value is converted.
                    a.getValue(0, pairValue);
                    a.recycle();
                    textColor = ThemeAttributeValue.resolveColorStateList(context, pairValue);
                }
            }
        }
        return textColor;
    }

    // Sets the tab text colors and updates the existing tab views.
    // TabLayout updates its existing tab views itself when the list changes.
    private void setTabTextColors(TabLayout self, ColorStateList textColor) {
        // This is a reference comparison, so a different list object with equal colors still
        // triggers the update.
        if (self.getTabTextColors() != textColor) {
            self.setTabTextColors(textColor);
        }
    }
}
