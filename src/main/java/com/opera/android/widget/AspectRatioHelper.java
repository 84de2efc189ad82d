package com.opera.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.browser.operb.R;

/**
 * Measures a view to a fixed width:height ratio (the aspectRatio attribute). The bounded axis
 * decides the size and the other axis follows the ratio; the view's own measuring pass then runs
 * with both sizes exact.
 */
public final class AspectRatioHelper {

    /** The view's framework measuring pass. */
    public interface Host {
        void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
    }

    private static final int[] ATTRS = {R.attr.aspectRatio};

    public final Host host;
    /** Width divided by height; 0 or less measures the view as usual. */
    public float aspectRatio;
    /** Set while the view fills its parent, which then decides its size. */
    public boolean useDefaultSize;

    public AspectRatioHelper(Host host) {
        this.host = host;
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        aspectRatio = a.getFloat(0, 0f);
        a.recycle();
    }

    /** Returns true when the ratio decided the size, false when the view measured as usual. */
    public boolean measure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (useDefaultSize || aspectRatio <= 0f
                || (widthMode == View.MeasureSpec.UNSPECIFIED
                        && heightMode == View.MeasureSpec.UNSPECIFIED)) {
            host.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return false;
        }
        int width;
        int height;
        // Width leads when it is fixed, or capped while height is not fixed.
        if (widthMode == View.MeasureSpec.EXACTLY
                || (widthMode == View.MeasureSpec.AT_MOST
                        && heightMode != View.MeasureSpec.EXACTLY)) {
            width = widthSize;
            height = Math.round(width / aspectRatio);
            if (heightMode == View.MeasureSpec.AT_MOST && height > heightSize) {
                height = heightSize;
                width = Math.round(height * aspectRatio);
            }
        } else {
            height = heightSize;
            width = Math.round(height * aspectRatio);
            if (widthMode == View.MeasureSpec.AT_MOST && width > widthSize) {
                width = widthSize;
                height = Math.round(width / aspectRatio);
            }
        }
        host.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        return true;
    }
}
