/*
 * Lets callers measure every child with UNSPECIFIED specs in both dimensions, so each child
 * reports its own preferred width and height, free of any parent limit.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.custom_views.LayoutDirectionRelativeLayout;

public class OmniBoxRoot extends LayoutDirectionRelativeLayout {
    public OmniBoxRoot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void measureUnspecified() {
        measureChildren(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

}
