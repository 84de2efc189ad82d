package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The app's text input field; its hint colour follows the theme. */
public class OperaEditText extends TextInputEditText {
    public OperaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the hint colour of the current theme again. */
    public void updateHint() {
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorHint});
        ColorStateList hint = a.getColorStateList(0);
        a.recycle();
        if (hint != null) {
            setHintTextColor(hint);
        }
    }
}
