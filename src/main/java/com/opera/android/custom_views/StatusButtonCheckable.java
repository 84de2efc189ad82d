package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.browser.operb.R;
import com.opera.android.settings.StatusButton;

/**
 * A status button (caption, status and icon) with a check box at its end. Clicking the row
 * toggles the box; the listener hears each change.
 */
public class StatusButtonCheckable extends LayoutDirectionLinearLayout implements Checkable {
    public final StatusButton statusButton;
    public final AppCompatCheckBox checkBox;
    public Listener listener;

    public StatusButtonCheckable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setFocusable(true);
        statusButton = new StatusButton(context, null);
        statusButton.setDuplicateParentStateEnabled(true);
        // The caption may be given in the layout, as a settings row takes it (opListItemBCaption).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpSettingsListItem);
        if (a.hasValue(R.styleable.OpSettingsListItem_opListItemBCaption)) {
            statusButton.setCaption(a.getString(R.styleable.OpSettingsListItem_opListItemBCaption));
        }
        a.recycle();
        addView(statusButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        checkBox = new AppCompatCheckBox(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked == checkBox.isChecked()) return;
        checkBox.setChecked(checked);
        if (listener != null) {
            listener.onCheckedChanged(this);
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        statusButton.setEnabled(enabled);
        checkBox.setEnabled(enabled);
    }

    public interface Listener {
        void onCheckedChanged(StatusButtonCheckable checkable);
    }
}
