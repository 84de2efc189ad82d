/*
 * Holds two resource ids read in the constructor and uses them only in onFinishInflate, after the
 * children declared in XML have been added.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.FaqItemStyleable;

/**
 * A layout which inflates a wrapper layout into itself and makes its content view visible.
 */
public class ContentWrapperLayout extends LayoutDirectionFrameLayout {

    public final int layoutResId;
    public final int contentViewId;

    public ContentWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, FaqItemStyleable.ContentWrapperLayout, 0, 0);
        // Either id is 0 when its attribute is absent.
        layoutResId = a.getResourceId(0, 0);
        contentViewId = a.getResourceId(1, 0);
        a.recycle();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The wrapper views are attached after the XML children, so they come later in child order
        // and draw above them.
        inflater.inflate(layoutResId, this, true);

        View contentView = findViewById(contentViewId);
        // If the id is 0 or no view with that id is found, nothing is made visible.
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
    }
}
