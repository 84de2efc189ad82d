/*
 * An image view whose whole measuring is handed to an AspectRatioHelper, which is built around a
 * DelegatingCallback3 for this view. The helper reads its settings from the XML attributes in the
 * constructor. callSuperOnMeasure exposes the base ImageView measure pass.
 */
package com.opera.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.StylingImageView;

import unnamed.DelegatingCallback3;

public class AspectRatioImageView extends StylingImageView {

    public final AspectRatioHelper ratioHelper = new AspectRatioHelper(new DelegatingCallback3(this, 28));

    public AspectRatioImageView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public AspectRatioImageView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        ratioHelper.readAttributes(ctx, attrs);
    }

    // Lets DelegatingCallback3 run the framework's own measuring pass.
    public static void callSuperOnMeasure(AspectRatioImageView view, int widthMeasureSpec,
            int heightMeasureSpec) {
        view.superOnMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike the frame layout, this view ignores the helper's boolean result and does no extra
        // child pass.
        ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
    }

    private void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
