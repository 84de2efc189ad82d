package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

public class OperaTextInputEditText extends com.google.android.material.textfield.TextInputEditText {
    public OperaTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
