package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.browser.operb.R;

/**
 * A settings row with an optional icon, a caption, a status line under it and a switch at the end.
 * Clicking the row toggles the switch, unless an action listener is set: then the row runs the
 * action and only the switch itself toggles. The listener hears every change of the checked
 * state but the silent ones.
 */
public class OperaSwitch extends LayoutDirectionLinearLayout implements Checkable {
    public final StylingImageView icon;
    public final StylingTextView caption;
    public final StylingTextView status;
    public final SwitchCompat switchView;
    public OnCheckedChangeListener listener;
    public View.OnClickListener actionListener;
    private boolean silent;

    public OperaSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setFocusable(true);

        icon = new StylingImageView(context, null);
        icon.setVisibility(GONE);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        caption = new StylingTextView(context, null);
        status = new StylingTextView(context, null);
        status.setVisibility(GONE);
        texts.addView(caption);
        texts.addView(status);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // The caption may be given in the layout, as a settings row takes it (opListItemBCaption).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpSettingsListItem);
        caption.setText(a.getString(R.styleable.OpSettingsListItem_opListItemBCaption));
        a.recycle();

        switchView = new SwitchCompat(context);
        switchView.setOnCheckedChangeListener((button, checked) -> {
            if (!silent && listener != null) {
                listener.onCheckedChanged(this);
            }
        });
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean performClick() {
        if (actionListener != null) {
            super.performClick();
            actionListener.onClick(this);
            return true;
        }
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return switchView.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    /** Changes the checked state without telling the listener. */
    public void setCheckedSilently(boolean checked) {
        silent = true;
        try {
            switchView.setChecked(checked);
        } finally {
            silent = false;
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        caption.setEnabled(enabled);
        status.setEnabled(enabled);
        switchView.setEnabled(enabled);
    }

    public void setCaption(CharSequence text) {
        caption.setText(text);
    }

    /** The line under the caption; empty text hides it. */
    public void setStatusText(CharSequence text) {
        status.setText(text);
        status.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setStatusColor(ColorStateList colors) {
        status.setTextColor(colors);
    }

    /** Tints the icon (its state colors follow the switch's states). */
    public void setIconTint(ColorStateList colors) {
        icon.setImageTintList(colors);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
        icon.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setActionListener(View.OnClickListener listener) {
        actionListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(OperaSwitch operaSwitch);
    }
}
