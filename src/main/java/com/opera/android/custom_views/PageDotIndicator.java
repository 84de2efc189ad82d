package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the theme's page drawable in its middle; the drawable follows the view's state (selected
 * for the current page).
 */
public class PageDotIndicator extends View {
    public Drawable pageDrawable;

    public PageDotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (pageDrawable != null && pageDrawable.isStateful()) {
            pageDrawable.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageDrawable != null ? pageDrawable.getIntrinsicWidth() : 0;
        int height = pageDrawable != null ? pageDrawable.getIntrinsicHeight() : 0;
        setMeasuredDimension(
                resolveSize(Math.max(width, 0) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(Math.max(height, 0) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (pageDrawable == null) return;
        int width = pageDrawable.getIntrinsicWidth() > 0 ? pageDrawable.getIntrinsicWidth() : getWidth();
        int height = pageDrawable.getIntrinsicHeight() > 0 ? pageDrawable.getIntrinsicHeight() : getHeight();
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        pageDrawable.setBounds(left, top, left + width, top + height);
        pageDrawable.setState(getDrawableState());
        pageDrawable.draw(canvas);
    }
}
