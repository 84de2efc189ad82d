/*
 * A settings tile with a label and an icon-and-text line whose colors follow the view's activated
 * state. The constructor inflates the layout, binds the two required children, and sets fixed
 * padding. It also reads the label, the active and inactive drawables, and an optional enabled
 * color from attributes. onFinishInflate and every real change in setActivated pick a drawable and
 * call applyColors. applyColors rebuilds a tinted ripple background and recolors the texts and the
 * start drawable from the chosen style.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;

import unnamed.DisplayUtils;
import unnamed.DrawableUtils;
import unnamed.FaqItemStyleable;
import unnamed.SettingsStatisticBinding;
import unnamed.ThemeAttributes2;
import unnamed.ViewFinder;

public class SettingsStatisticView extends LinearLayout {

    public final SettingsStatisticBinding binding;
    public final DisabledStatisticStyle disabledStyle;
    public final EnabledStatisticStyle enabledStyle;
    public final Drawable activeBackground;
    public final Drawable inactiveBackground;
    public final String label;

    public SettingsStatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.settings_statistic_layout, this);
        // Tracks the lookup that failed, so the exception names the first absent view.
        int missingId = R.id.caption;
        TextView caption = (TextView) ViewFinder.findChildViewById(this, R.id.caption);
        if (caption != null) {
            missingId = R.id.iconAndText;
            StylingTextView iconAndText = (StylingTextView) ViewFinder.findChildViewById(this, R.id.iconAndText);
            if (iconAndText != null) {
                binding = new SettingsStatisticBinding(this, caption, iconAndText, 1);

                // Fixed 16 dp horizontal and 12 dp vertical padding, replacing any padding applied
                // by the superclass constructor.
                final int horizontalPadding = DisplayUtils.dpToPx(16.0F, getResources());
                final int verticalPadding = DisplayUtils.dpToPx(12.0F, getResources());
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

                setOrientation(LinearLayout.VERTICAL);
                setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

                TypedArray a = context.obtainStyledAttributes(
                        attrs, FaqItemStyleable.SETTINGS_STATISTIC, 0, 0);

                // Index 2 gives the activated drawable, 1 the inactive one, 0 the label, and 3 a
                // color passed to the enabled style as its icon color. That color is 0 when unset.
                activeBackground = DrawableUtils.resolveDrawable(context, a, 2);
                inactiveBackground = DrawableUtils.resolveDrawable(context, a, 1);
                label = a.getString(0);
                int enabledTextColor = a.getColor(3, 0);
                a.recycle();

                enabledStyle = new EnabledStatisticStyle(binding, enabledTextColor);
                disabledStyle = new DisabledStatisticStyle(binding);
                // Every final field is assigned only on this path, so any failed lookup ends in
                // the exception below.
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Runs after inflation so the label and drawable match an activated state set in XML.
        binding.caption.setText(label);
        binding.iconAndText.setDrawables(isActivated() ? activeBackground : inactiveBackground, null);
        applyColors(getContext());
    }

    public final void applyColors(Context context) {
        // The style is chosen on each call, so calling this after a state change brings all colors
        // up to date.
        StatisticStyle style = isActivated() ? enabledStyle : disabledStyle;

        Drawable background = ThemeAttributes2.resolveDrawable(context, R.attr.settingsStatisticsBackground);
        // Only a mutated copy is tinted, leaving the resolved drawable untinted; that original
        // serves as the ripple mask.
        Drawable backgroundReady = background.getConstantState().newDrawable().mutate();
        DrawableUtils.tintDrawable(backgroundReady, style.getBackgroundColor(context));
        style.binding.getRoot().setBackground(new RippleDrawable(
                ThemeAttributes2.resolveColorStateList(context, R.attr.materialRippleColor,
                        com.vellatec.R.color.ripple_material_light),
                backgroundReady, background));

        int primaryColor = style.getTextColor(context);
        StylingTextView iconAndText = style.binding.iconAndText;
        iconAndText.setTextColor(primaryColor);
        // Index 0 of the relative compound drawables is the start drawable; mutating it keeps the
        // tint off drawables that share its state.
        Drawable icon = iconAndText.getCompoundDrawablesRelative()[0];
        if (icon != null) {
            icon.mutate();
            icon.setTint(style.getIconColor(iconAndText.getContext()));
        }

        style.binding.caption.setTextColor(style.getTextColor(context));
    }

    @Override
    public final void setActivated(boolean activated) {
        boolean oldActivated = isActivated();
        super.setActivated(activated);

        // Only a real change swaps drawables and recolors; setting the same value again does
        // nothing more.
        if (oldActivated != activated) {
            binding.iconAndText.setDrawables(activated ? activeBackground : inactiveBackground, null);
            applyColors(getContext());
        }
    }

    public abstract static class StatisticStyle {
        public final SettingsStatisticBinding binding;

        public StatisticStyle(SettingsStatisticBinding binding) {
            this.binding = binding;
        }

        public abstract int getBackgroundColor(Context context);
        public abstract int getIconColor(Context context);
        public abstract int getTextColor(Context context);
    }

    public static final class EnabledStatisticStyle extends StatisticStyle {

        public int iconColor;

        public EnabledStatisticStyle(SettingsStatisticBinding binding, int iconColor) {
            super(binding);
            this.iconColor = iconColor;
        }

        @Override
        public final int getBackgroundColor(Context context) {
            return ThemeAttributes2.resolveColor(context, R.attr.settingsStatisticsEnabledBackground,
                    R.color.light_primary_blue);
        }

        @Override
        public final int getIconColor(Context context) {
            int iconColor = this.iconColor;
            // Zero falls back to the theme color. Example: with the attribute absent, getColor
            // returns 0, so the theme attribute is used.
            return iconColor == 0
                    ? ThemeAttributes2.resolveColor(context, R.attr.settingsStatisticsDefaultEnabledIconColor, R.color.white)
                    : iconColor;
        }

        @Override
        public final int getTextColor(Context context) {
            return ThemeAttributes2.resolveColor(context, R.attr.settingsStatisticsEnabledTextColor, R.color.white);
        }
    }

    public static final class DisabledStatisticStyle extends StatisticStyle {
        public DisabledStatisticStyle(SettingsStatisticBinding binding) {
            super(binding);
        }

        @Override
        public final int getBackgroundColor(Context context) {
            // Every disabled color comes from a theme attribute, with white as the fallback.
            return ThemeAttributes2.resolveColor(context, R.attr.settingsStatisticsDisabledBackground,
                    R.color.white);
        }

        @Override
        public final int getIconColor(Context context) {
            return ThemeAttributes2.resolveColor(context, R.attr.settingsStatisticsDefaultDisabledIconColor,
                    R.color.white);
        }

        @Override
        public final int getTextColor(Context context) {
            return ThemeAttributes2.resolveColor(context, R.attr.settingsStatisticsDisabledTextColor,
                    R.color.white);
        }
    }
}
