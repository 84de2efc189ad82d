package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.ActionBarContextView;

import unnamed.StyleHelper;

/** An action mode bar whose layout direction its direction helper resolves. */
public class LayoutDirectionActionBarContextView extends ActionBarContextView implements StyleHelper.StyleHelperListener {
    public final StyleHelper directionHelper;

    public LayoutDirectionActionBarContextView(Context context) {
        this(context, null);
    }

    public LayoutDirectionActionBarContextView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.actionModeStyle);
    }

    public LayoutDirectionActionBarContextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
