package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.StyleHelper;

/** The app's edit text, whose layout direction its direction helper resolves. */
public class StylingEditText extends AppCompatEditText implements StyleHelper.StyleHelperListener {
    public final StyleHelper directionHelper;

    public StylingEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public StylingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        directionHelper = new StyleHelper(this, this, attrs);
    }

    public boolean isRtl() {
        return directionHelper.isRtl();
    }

    @Override
    public StyleHelper getStyleHelper() {
        return directionHelper;
    }

    @Override
    public void onStyleChanged(int direction) {
        setLayoutDirection(direction);
    }
}
