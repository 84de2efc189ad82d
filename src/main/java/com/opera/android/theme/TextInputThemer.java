/*
 * Re-themes a Material text input layout when ViewThemeModifier reports a theme change, covering
 * hint, helper, error, counter and counter overflow text, icon tints, suffix color, box stroke
 * color and the end icon. Paired color and text appearance attributes are grouped in
 * ColorAppearancePair objects built by createThemePair. It returns null when neither attribute
 * exists, so that whole group is skipped. The static helpers resolveColorList and resolveResId
 * resolve one attribute against the view's context. They pass the result to a setter only when
 * every step gives a usable value, so a missing attribute leaves the matching property unchanged.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.api.Callback;

import unnamed.ThemeAttributeValue;
import unnamed.ThemeAttributes;

public final class TextInputThemer implements ViewThemeModifier.ThemeListener {
    /**
     * Single-attribute arrays handed to ThemeAttributeValue.resolve to look up one attribute each,
     * as createThemePair does with one color array and one appearance array.
     */
    public static final int[] hintTextColorAttrs = new int[] {android.R.attr.textColorHint};
    public static final int[] hintColorAttrs = new int[] {R.attr.hintTextColor};
    public static final int[] hintTextAppearanceAttrs =
            new int[] {R.attr.hintTextAppearance};
    public static final int[] helperTextColorAttrs =
            new int[] {R.attr.helperTextTextColor};
    public static final int[] helperTextAppearanceAttrs =
            new int[] {R.attr.helperTextTextAppearance};
    public static final int[] counterTextColorAttrs =
            new int[] {R.attr.counterTextColor};
    public static final int[] counterTextAppearanceAttrs =
            new int[] {R.attr.counterTextAppearance};
    public static final int[] counterOverflowTextColorAttrs =
            new int[] {R.attr.counterOverflowTextColor};
    public static final int[] counterOverflowTextAppearanceAttrs =
            new int[] {R.attr.counterOverflowTextAppearance};
    public static final int[] errorTextColorAttrs =
            new int[] {R.attr.errorTextColor};
    public static final int[] errorTextAppearanceAttrs =
            new int[] {R.attr.errorTextAppearance};
    public static final int[] boxStrokeColorAttrs =
            new int[] {R.attr.boxStrokeColor};
    public static final int[] startIconTintAttrs =
            new int[] {R.attr.startIconTint};
    public static final int[] endIconTintAttrs =
            new int[] {R.attr.endIconTint};
    public static final int[] suffixTextColorAttrs =
            new int[] {R.attr.suffixTextColor};

    /** Color and text appearance attributes for one kind of text. */
    public static final class ColorAppearancePair {
        /**
         * Either member may be null, but createThemePair never builds a pair with both null.
         */
        public final ThemeAttributeValue colorAttr;
        public final ThemeAttributeValue appearanceAttr;

        public ColorAppearancePair(
                ThemeAttributeValue colorAttr, ThemeAttributeValue appearanceAttr) {
            this.colorAttr = colorAttr;
            this.appearanceAttr = appearanceAttr;
        }
    }

    // Members for text input theming.
    public final ThemeAttributeValue hintColor;
    public final ColorAppearancePair hintTheme;
    public final ColorAppearancePair helperTextTheme;
    public final ColorAppearancePair errorTheme;
    public final ColorAppearancePair counterTheme;
    public final ColorAppearancePair counterOverflowTheme;
    /**
     * Applied as the box stroke color list near the end of onThemeApplied. It may be null, since
     * resolveColorList tolerates a null holder.
     */
    public final ThemeAttributeValue focusedColor;
    public final ThemeAttributeValue startIconTint;
    public final ThemeAttributeValue endIconTint;
    public final ThemeAttributeValue suffixTextColor;

    public TextInputThemer(ThemeAttributeValue hintColor, ColorAppearancePair hintTheme,
            ColorAppearancePair helperTextTheme, ColorAppearancePair errorTheme,
            ColorAppearancePair counterTheme, ColorAppearancePair counterOverflowTheme,
            ThemeAttributeValue focusedColor, ThemeAttributeValue startIconTint,
            ThemeAttributeValue endIconTint, ThemeAttributeValue suffixTextColor) {
        this.hintColor = hintColor;
        this.hintTheme = hintTheme;
        this.helperTextTheme = helperTextTheme;
        this.errorTheme = errorTheme;
        this.counterTheme = counterTheme;
        this.counterOverflowTheme = counterOverflowTheme;
        this.focusedColor = focusedColor;
        this.startIconTint = startIconTint;
        this.endIconTint = endIconTint;
        this.suffixTextColor = suffixTextColor;
    }

    /** Resolves a ColorAttr into a ColorStateList. Tolerates a null-attribute. */
    public static void resolveColorList(
            Context context, ThemeAttributeValue colorAttr, Callback<ColorStateList> callback) {
        // Stops silently at the first missing piece: a null attribute, an attribute that does not
        // resolve, or a value that does not convert to a color list. The callback runs at most
        // once.
        if (colorAttr == null) return;
        TypedValue color = colorAttr.resolveAgainst(context);
        if (color == null) return;

        ColorStateList colorList = ThemeAttributeValue.resolveColorStateList(context, color);
        if (colorList == null) return;
        callback.onResult(colorList);
    }

    /** Resolves an AppearanceAttr into a ResId. Tolerates a null-attribute. */
    public static void resolveResId(
            Context context, ThemeAttributeValue appearanceAttr, Callback<Integer> callback) {
        if (appearanceAttr == null) return;
        TypedValue appearance = appearanceAttr.resolveAgainst(context);
        if (appearance == null) return;
        // Only the resource reference is passed on. A value whose resource ID is 0 refers to no
        // resource, so the callback is skipped.
        int resId = appearance.resourceId;
        if (resId == 0) return;
        callback.onResult(resId);
    }

    /** Create a ColorAppearance pair, or null if neither attribute is present. */
    public static ColorAppearancePair createThemePair(
            ThemeAttributes themeAttrs, int[] colorID, int[] appearanceID) {
        // If resolve finds the color but returns null for the appearance, a pair holding a null
        // appearance is returned; two nulls give null instead of a pair.
        ThemeAttributeValue color = ThemeAttributeValue.resolve(themeAttrs, colorID);
        ThemeAttributeValue appearance = ThemeAttributeValue.resolve(themeAttrs, appearanceID);

        // The pair keeps whichever holder was found, so onThemeApplied must still check each
        // member for null, which resolveResId and resolveColorList do.
        return (color == null && appearance == null)
                ? null
                : new TextInputThemer.ColorAppearancePair(color, appearance);
    }

    @Override
    public void onThemeApplied(View view) {
        // The cast requires every view registered with this themer to be a TextInputLayout.
        TextInputLayout textInputLayout = (TextInputLayout) view;
        Context context = view.getContext();

        // Update hint color.
        if (hintColor != null) {
            TypedValue value = hintColor.resolveAgainst(context);
            if (value != null) {
                ColorStateList colorList = ThemeAttributeValue.resolveColorStateList(context, value);
                if (colorList != null) {
                    // The same list is the default and the focused hint color; the label is
                    // updated only when there is an edit text.
                    textInputLayout.setDefaultHintTextColor(colorList);
                }
            }
        }

        // Update appearance/color library pairs.
        if (hintTheme != null) {
            // Appearance is set before color in each pair, so the color setter is the last call
            // made for that text.
            resolveResId(context, hintTheme.appearanceAttr,
                    textInputLayout::setHintTextAppearance);
            resolveColorList(context, hintTheme.colorAttr, textInputLayout::setHintTextColor);
        }

        if (helperTextTheme != null) {
            resolveResId(context, helperTextTheme.appearanceAttr,
                    textInputLayout::setHelperTextTextAppearance);
            resolveColorList(context, helperTextTheme.colorAttr, textInputLayout::setHelperTextColor);
        }

        if (errorTheme != null) {
            resolveResId(context, errorTheme.appearanceAttr,
                    textInputLayout::setErrorTextAppearance);
            resolveColorList(context, errorTheme.colorAttr, textInputLayout::setErrorTextColor);
        }

        if (counterTheme != null) {
            // The counter pair is resolved inline with the same null checks as resolveResId and
            // resolveColorList, and each of its two setters is skipped independently.
            ThemeAttributeValue appearanceAttr = counterTheme.appearanceAttr;
            if (appearanceAttr != null) {
                TypedValue value = appearanceAttr.resolveAgainst(context);
                if (value != null) {
                    int resId = value.resourceId;
                    // A resource ID of 0 is skipped.
                    if (resId != 0) textInputLayout.setCounterTextAppearance(resId);
                }
            }
            ThemeAttributeValue colorAttr = counterTheme.colorAttr;
            if (colorAttr != null) {
                TypedValue value = colorAttr.resolveAgainst(context);
                if (value != null) {
                    ColorStateList colorList =
                            ThemeAttributeValue.resolveColorStateList(context, value);
                    // The layout compares by reference and updates only for a different list.
                    if (colorList != null) textInputLayout.setCounterTextColor(colorList);
                }
            }
        }

        if (counterOverflowTheme != null) {
            resolveResId(context, counterOverflowTheme.appearanceAttr,
                    textInputLayout::setCounterOverflowTextAppearance);
            // The overflow color is resolved inline with the same null checks as resolveColorList.
            ThemeAttributeValue colorAttr = counterOverflowTheme.colorAttr;
            if (colorAttr != null) {
                TypedValue value = colorAttr.resolveAgainst(context);
                if (value != null) {
                    ColorStateList colorList =
                            ThemeAttributeValue.resolveColorStateList(context, value);
                    // The color is kept by the layout even while it shows no counter.
                    if (colorList != null) textInputLayout.setCounterOverflowTextColor(colorList);
                }
            }
        }

        // Update icon tints.
        if (startIconTint != null)
            resolveColorList(context, startIconTint, textInputLayout::setStartIconTintList);
        // As with the start icon tint, the end icon tint is set only when its holder exists and
        // resolves to a color list; otherwise the icon keeps its current tint.
        if (endIconTint != null)
            resolveColorList(context, endIconTint, textInputLayout::setEndIconTintList);

        // Update suffix color.
        if (suffixTextColor != null)
            resolveColorList(context, suffixTextColor, textInputLayout::setSuffixTextColor);

        // Update box stroke color.
        resolveColorList(context, focusedColor, textInputLayout::setBoxStrokeColorStateList);

        // Re-apply mode 3 so that it is rebuilt with the new theme.
        if (textInputLayout.getEndIconMode() == 3) {
            // Passing through mode 0 makes the next call a change of mode rather than a repeat of
            // the current one, so the end icon is set up again against the new theme.
            textInputLayout.setEndIconMode(0);
            textInputLayout.setEndIconMode(3);
        }
    }
}
