package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/** A settings row shown as a link: underlined text that can be clicked. */
public class LinkSettingsItem extends StylingTextView {
    public LinkSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setClickable(true);
        setFocusable(true);
    }
}
