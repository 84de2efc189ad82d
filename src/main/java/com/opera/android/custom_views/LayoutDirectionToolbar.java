package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import unnamed.StyleHelper;

/** A toolbar whose layout direction its direction helper resolves. */
public class LayoutDirectionToolbar extends Toolbar implements StyleHelper.StyleHelperListener {
    public final StyleHelper directionHelper;

    public LayoutDirectionToolbar(Context context) {
        this(context, null);
    }

    public LayoutDirectionToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public LayoutDirectionToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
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
