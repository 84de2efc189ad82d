/*
 * An app bar that inflates its own header layout and then redirects added children: a
 * CollapsingToolbarLayout is added to the app bar itself, and every other child is added to the
 * header container found in that layout.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CollapsingToolbarHeader extends AppBarLayout {

    public final SideMarginContainer headerContainer;

    public CollapsingToolbarHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.collapsing_toolbar_header, this);
        headerContainer = findViewById(R.id.header_container);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof CollapsingToolbarLayout) {
            super.addView(child, index, params);
        } else {
            // The index and layout params given by the caller apply within the header container,
            // not within the app bar.
            headerContainer.addView(child, index, params);
        }
    }
}
