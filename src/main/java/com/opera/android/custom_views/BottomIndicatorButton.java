/*
 * Button inside a BottomIndicatorButtonGroup that shows either a text label or a spinner. The
 * constructor inflates the layout and binds both views, and it fails at once if either view is
 * missing. Enabled, selected and theme changes recolor both views through updateLabel and
 * updateIndicatorTint. A click reports to the parent group, which moves the selection. The loading
 * and label fields are read only by those two update methods, so a change to them shows only after
 * the methods run.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.browser.operb.R;

import unnamed.SpinnerBinding;
import unnamed.ThemeAttributes2;
import unnamed.ThemeColors;
import unnamed.ViewUtils;
import unnamed.ViewFinder;

public class BottomIndicatorButton extends FrameLayout {
    public boolean loading;
    public String label = "";

    public final SpinnerBinding binding;

    public static final int defaultFlags = 0;

    public BottomIndicatorButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0, defaultFlags);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.bottom_indicator_button, this, false);
        addView(rootView);
        // missingId records which lookup failed, so the exception names the spinner or the text
        // view.
        int missingId = R.id.spinner;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.spinner);
        if (progressBar != null) {
            missingId = com.vellatec.R.id.text;
            TextView textView = (TextView) ViewFinder.findChildViewById(rootView, com.vellatec.R.id.text);
            if (textView != null) {
                binding = new SpinnerBinding((FrameLayout) rootView, progressBar, textView, 0);
                // Each theme callback recomputes the colors of its view.
                ViewUtils.applyThemeAndNotify(textView, v -> updateLabel());
                ViewUtils.applyThemeAndNotify(progressBar, theme -> updateIndicatorTint());
                return;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean performClick() {
        boolean onClick = super.performClick();
        ((BottomIndicatorButtonGroup) getParent()).select(this);
        return onClick;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateLabel();
        updateIndicatorTint();
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        updateLabel();
        updateIndicatorTint();
    }

    public final void updateIndicatorTint() {
        ColorStateList indicatorTint;
        Context context = getContext();
        // When not loading, the spinner is tinted transparent, which hides it without changing its
        // visibility. When loading, the disabled check comes before the selected check, so a
        // disabled selected button gets the disabled color.
        if (!loading) {
            indicatorTint = ColorStateList.valueOf(
                    context.getColor(android.R.color.transparent));
        } else if (!isEnabled()) {
            indicatorTint = ColorStateList.valueOf(ThemeAttributes2.resolveColor(context,
                    R.attr.textColorDisabled, R.color.default_text_color_disabled_light));
        } else if (isSelected()) {
            indicatorTint = ColorStateList.valueOf(ThemeColors.getPrimaryColor(context));
        } else {
            indicatorTint = ThemeColors.getTextSecondaryColors(context);
        }
        ((ProgressBar) binding.view).setIndeterminateTintList(indicatorTint);
    }

    public final void updateLabel() {
        // While loading, the text is cleared so only the spinner shows. The label comes back on
        // the next call once loading is false.
        if (loading) {
            binding.textView.setText("");
        } else {
            Context context = getContext();
            int color;
            if (!isEnabled()) {
                color = ThemeAttributes2.resolveColor(context,
                        R.attr.textColorDisabled, R.color.default_text_color_disabled_light);
            } else if (isSelected()) {
                color = ThemeColors.getPrimaryColor(context);
            } else {
                // An unselected label uses the default color of the secondary list, because the
                // state has already been resolved here.
                color = ThemeColors.getTextSecondaryColors(context).getDefaultColor();
            }
            binding.textView.setTextColor(color);
            binding.textView.setText(label);
        }
    }
}
