/*
 * A recycler view that always takes the full height its parent allows: an AT_MOST height spec is
 * turned into EXACTLY with the same size, and other modes pass through unchanged.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ExactHeightRecyclerView extends FadingRecyclerView {
    public ExactHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: AT_MOST 500 becomes EXACTLY 500, so the view is 500 tall even if its content
        // needs only 200.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.getSize(heightMeasureSpec),
                    View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
