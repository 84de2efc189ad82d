package com.opera.android.infobar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The views of one info bar (its icon, message and buttons), laid out in a row; an InfoBarContainer holds it. */
public class InfoBarLayout extends LinearLayout {

    public InfoBarLayout(Context context) {
        super(context);
    }

    public InfoBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
