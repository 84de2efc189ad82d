package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lays its children out in a row when they fit its width side by side, else one under another.
 */
public class BestHorizontalFitLayout extends LayoutDirectionLinearLayout {
    public BestHorizontalFitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int total = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(unspecified, unspecified);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            total += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        }
        boolean fits = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || total <= available;
        setOrientation(fits ? HORIZONTAL : VERTICAL);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
