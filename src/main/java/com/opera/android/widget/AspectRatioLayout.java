/*
 * Lays out children centred in the padded area. In onMeasure every visible child gets exact specs
 * for the largest rectangle that fits with aspectSize's width-to-height ratio. With no aspectSize,
 * the ratio is the available one, so children fill the area. The layout itself always takes the
 * full spec sizes, and onLayout centres the children measured there.
 */
package com.opera.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

public class AspectRatioLayout extends ViewGroup {

    /**
     * Null means the available ratio is used, so children are not letterboxed.
     */
    public Size aspectSize;

    public AspectRatioLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int contentHeight = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Integer centring. Example: a content width of 300 and a child width of 200 give a
            // left edge of padding plus 50.
            int cl = getPaddingLeft() + (contentWidth - child.getMeasuredWidth()) / 2;
            int ct = getPaddingTop() + (contentHeight - child.getMeasuredHeight()) / 2;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
        }
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio can't be fitted without both bounds, so an UNSPECIFIED side falls back to the
        // ViewGroup default measuring.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                || View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int contentWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
                - getPaddingRight();
        int contentHeight = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
                - getPaddingBottom();

        float availableAR = (float) contentWidth / (float) contentHeight;
        float aspectRatio = aspectSize != null
                ? (float) aspectSize.getWidth() / aspectSize.getHeight()
                : availableAR;
        // Example: content of 400x300 has a ratio of 1.33. A 16:9 aspect (1.78) is wider, so
        // height becomes round(400 / 1.78) = 225. An aspect narrower than the space keeps the
        // height and shrinks the width.
        if (availableAR < aspectRatio) {
            contentHeight = Math.round(contentWidth / aspectRatio);
        } else {
            contentWidth = Math.round(contentHeight * aspectRatio);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY));
        }
        // Own size ignores the ratio, so leftover space stays around the centred children.
        int selfWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(selfWidth, selfHeight);
    }
}
