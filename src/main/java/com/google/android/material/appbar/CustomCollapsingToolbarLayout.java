package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The leads page's collapsing toolbar: a CollapsingToolbarLayout that keeps the alpha of its
 * scrims (q, 0 to 255) and tells each new value to a listener (D). It stands in the library's
 * package to reach setScrimAlpha, through which every scrim change passes.
 */
public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /** Told each new scrim alpha. */
    public interface a {
        void onScrimAlphaChanged(int alpha);
    }

    public a D;
    public int q;

    public CustomCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void setScrimAlpha(int alpha) {
        super.setScrimAlpha(alpha);
        q = alpha;
        if (D != null) {
            D.onScrimAlphaChanged(alpha);
        }
    }
}
