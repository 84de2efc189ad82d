package com.opera.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.opera.android.custom_views.LayoutDirectionViewPager;

/**
 * A pager the user cannot swipe (pages follow the layout direction); only the code moves it
 * between pages.
 */
public class TouchIgnoringViewPager extends LayoutDirectionViewPager {
    public TouchIgnoringViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
