package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.settings.StatusButton;

/**
 * A radio button with a status button (caption and status) beside it, for an OperaRadioGroup:
 * clicking the row checks the radio button. The layout may give the caption (opListItemBCaption).
 */
public class OperaRadioButton extends LayoutDirectionLinearLayout {
    public final Binding binding;

    public OperaRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setFocusable(true);
        RadioButton radioButton = new RadioButton(context, null);
        radioButton.setDuplicateParentStateEnabled(false);
        addView(radioButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        StatusButton statusView = new StatusButton(context, null);
        statusView.setClickable(false);
        addView(statusView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // The row's label, as a settings row takes it (opListItemBCaption).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpSettingsListItem);
        if (a.hasValue(R.styleable.OpSettingsListItem_opListItemBCaption)) {
            statusView.setCaption(a.getString(R.styleable.OpSettingsListItem_opListItemBCaption));
        }
        a.recycle();
        binding = new Binding(radioButton, statusView);
    }

    @Override
    public boolean performClick() {
        binding.radioButton.toggle();
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.radioButton.setEnabled(enabled);
        binding.statusView.setEnabled(enabled);
    }

    /** The views of the row. */
    public static final class Binding {
        public final RadioButton radioButton;
        public final View statusView;

        public Binding(RadioButton radioButton, View statusView) {
            this.radioButton = radioButton;
            this.statusView = statusView;
        }
    }
}
