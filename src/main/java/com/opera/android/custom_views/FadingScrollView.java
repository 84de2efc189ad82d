/*
 * A scroll view that draws edge fades over its content through an EdgeFader. It computes the left,
 * top and right strengths itself from the scroll position and takes the bottom strength from the
 * fader.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import unnamed.EdgeFader;
import unnamed.EdgeSafeScrollView;

public class FadingScrollView extends EdgeSafeScrollView
{
    public final EdgeFader edgeFader;

    public FadingScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        edgeFader = new EdgeFader(context, attrs, this);
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        EdgeFader edgeFader = this.edgeFader;
        int length = edgeFader.length;
        // Each strength ramps from 0 to 1 over the fader length and is 0 with no child. Right uses
        // how far the first child's right edge reaches past the visible right, with padding
        // excluded.
        float leftStrength = getChildCount() == 0 ? 0f : getScrollX() < length ? (float) getScrollX()/length : 1f;
        float topStrength = getChildCount() == 0 ? 0f : getScrollY() < length ? (float) getScrollY()/length : 1f;
        float rightStrength;
        if (getChildCount() == 0) {
            rightStrength = 0f;
        } else {
            int right = getChildAt(0).getRight() - getScrollX() - (getWidth() - getPaddingRight());
            rightStrength = right < length ? (float) right/length : 1f;
        }
        edgeFader.draw(canvas, this, leftStrength, topStrength, rightStrength, edgeFader.getBottomStrength(this));
    }
}
