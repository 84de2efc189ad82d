package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.StyleHelper;

/**
 * A linear layout whose layout direction its direction helper resolves (from its
 * android:layoutDirection, the locale or its nearest ancestor with a helper).
 */
public class LayoutDirectionLinearLayout extends LinearLayout implements StyleHelper.StyleHelperListener {
    public final StyleHelper directionHelper;

    public LayoutDirectionLinearLayout(Context context) {
        this(context, null);
    }

    public LayoutDirectionLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutDirectionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        directionHelper = new StyleHelper(this, this, attrs);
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
