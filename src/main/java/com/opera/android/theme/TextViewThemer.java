/*
 * Re-themes text colors when ViewThemeModifier reports a theme change, for TextView and for
 * TabCountButton. Each color comes from its own attribute holder when present, and otherwise from
 * the same attribute read out of the text appearance style, both through resolveColors. The main
 * text color goes to either view type, while highlight and hint colors are applied only to a
 * TextView.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.TabCountButton;

import unnamed.ThemeAttributeValue;

/** Themer for TextView and its derivative types. */
public final class TextViewThemer implements ViewThemeModifier.ThemeListener {
    public static final int[] textColorAttrs = new int[] {android.R.attr.textColor};
    public static final int[] textColorHighlightAttrs =
            new int[] {android.R.attr.textColorHighlight};
    public static final int[] textColorHintAttrs = new int[] {android.R.attr.textColorHint};
    public static final int[] textAppearanceAttrs = new int[] {android.R.attr.textAppearance};

    public final ThemeAttributeValue textColor;
    public final ThemeAttributeValue textColorHighlight;
    public final ThemeAttributeValue textColorHint;
    public final ThemeAttributeValue textAppearance;

    public TextViewThemer(ThemeAttributeValue textColor, ThemeAttributeValue textColorHighlight,
            ThemeAttributeValue textColorHint, ThemeAttributeValue textAppearance) {
        this.textColor = textColor;
        this.textColorHighlight = textColorHighlight;
        this.textColorHint = textColorHint;
        this.textAppearance = textAppearance;
    }

    @Override
    public void onThemeApplied(View view) {
        Context context = view.getContext();
        ColorStateList textColor =
                resolveColors(context, this.textColor, TextViewThemer.textColorAttrs);

        if (textColor != null) {
            // Views that are neither a TextView nor a TabCountButton get no text color, though the
            // color is still resolved.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(textColor);
            } else if (view instanceof TabCountButton) {
                TabCountButton self = (TabCountButton) view;
                self.textColors = textColor;
                self.updateTextColor();
                self.invalidate();
            }
        }

        if (view instanceof TextView) {
            TextView self = (TextView) view;
            ColorStateList textColorHighlight = resolveColors(
                    context, this.textColorHighlight, TextViewThemer.textColorHighlightAttrs);
            if (textColorHighlight != null) {
                // Highlight takes a single color, so only the list's default color is used.
                self.setHighlightColor(textColorHighlight.getDefaultColor());
            }
            ColorStateList textColorHint =
                    resolveColors(context, this.textColorHint, TextViewThemer.textColorHintAttrs);
            if (textColorHint != null) self.setHintTextColor(textColorHint);
        }
    }

    /**
     * Resolves attrValue when it is non-null, and only when it is null falls back to the text
     * appearance, reading attrSearchValue's first attribute from that style. An attribute that is
     * present but does not resolve returns null without trying the appearance. For example, with
     * textColor null and the appearance pointing at a style that sets android:textColor, the color
     * comes from that style.
     */
    public ColorStateList resolveColors(
            Context context, ThemeAttributeValue attrValue, int[] attrSearchValue) {
        TypedValue colorsValue;
        if (attrValue != null) {
            colorsValue = attrValue.resolveAgainst(context);
            if (colorsValue == null) return null;
        } else {
            if (textAppearance == null) return null;
            colorsValue = textAppearance.resolveAgainst(context);
            if (colorsValue == null) return null;
            int textAppearanceResId = colorsValue.resourceId;
            colorsValue = new TypedValue();
            // Only one attribute is requested, so it sits at index 0. getValue copies it into
            // colorsValue before the array is recycled.
            TypedArray a = context.obtainStyledAttributes(textAppearanceResId, attrSearchValue);
            a.getValue(/*index=*/0, colorsValue);
            a.recycle();
        }
        return ThemeAttributeValue.resolveColorStateList(context, colorsValue);
    }
}
