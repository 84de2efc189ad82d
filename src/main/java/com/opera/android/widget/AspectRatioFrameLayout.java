/*
 * Measures a frame layout through an AspectRatioHelper and then, when the helper returns true,
 * enlarges one dimension so that the largest child fits. The helper gets a LayoutHost built around
 * this view. callSuperOnMeasure is a public static way to reach the private superOnMeasure, which
 * runs the base layout's measure pass.
 */
package com.opera.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.custom_views.LayoutDirectionFrameLayout;

import unnamed.LayoutHost;

public class AspectRatioFrameLayout extends LayoutDirectionFrameLayout {

    public final AspectRatioHelper ratioHelper = new AspectRatioHelper(new LayoutHost(this));

    public AspectRatioFrameLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);
        ratioHelper.readAttributes(ctx, attrs);
    }

    // Lets LayoutHost run the framework's own measuring pass.
    public static void callSuperOnMeasure(AspectRatioFrameLayout layout, int widthMeasureSpec,
            int heightMeasureSpec) {
        layout.superOnMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A false result ends measuring here. Only a true result leads on to the check of child
        // sizes below.
        if (!ratioHelper.measure(widthMeasureSpec, heightMeasureSpec)) return;

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Height is the side that may grow when width is EXACTLY, or when width is AT_MOST and
        // height is not EXACTLY. Example: width EXACTLY 300 with height UNSPECIFIED grows height.
        // Width AT_MOST with height EXACTLY grows width.
        boolean measureHeight = widthMode == View.MeasureSpec.EXACTLY
                || (widthMode == View.MeasureSpec.AT_MOST &&
                        heightMode != View.MeasureSpec.EXACTLY);

        // These are the measured sizes currently set on this view, which the helper's pass has
        // just produced.
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Holds the largest child height, or the largest child width, along whichever side may
        // grow.
        int max = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            max = Math.max(
                    max, measureHeight ? child.getMeasuredHeight() : child.getMeasuredWidth());
        }

        if (measureHeight) {
            if (height >= max) return;
        } else { // width
            if (width >= max) return;
        }

        // Example: 300x200 with a tallest child of 250 gives a second pass with exact specs of
        // 300x250. The other side keeps its measured value.
        int rescaledWidth = View.MeasureSpec.makeMeasureSpec(
                measureHeight ? width : max, View.MeasureSpec.EXACTLY);
        int rescaledHeight = View.MeasureSpec.makeMeasureSpec(
                measureHeight ?  max : height, View.MeasureSpec.EXACTLY);

        super.onMeasure(rescaledWidth, rescaledHeight);
    }

    private void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
