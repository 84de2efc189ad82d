/*
 * A view pager whose measuring is handed entirely to an AspectRatioHelper built around a PagerHost
 * for this pager. The helper reads its settings from the XML attributes. callSuperOnMeasure
 * exposes the base pager measure pass.
 */
package com.opera.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.LayoutDirectionViewPager;

import unnamed.PagerHost;

public class AspectRatioViewPager extends LayoutDirectionViewPager {

    public final AspectRatioHelper ratioHelper = new AspectRatioHelper(new PagerHost(this));

    public AspectRatioViewPager(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        ratioHelper.readAttributes(ctx, attrs);
    }

    // Lets PagerHost run the framework's own measuring pass.
    public static void callSuperOnMeasure(AspectRatioViewPager pager, int widthMeasureSpec,
            int heightMeasureSpec) {
        pager.superOnMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any boolean result from the helper is ignored here.
        ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
    }

    private void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
