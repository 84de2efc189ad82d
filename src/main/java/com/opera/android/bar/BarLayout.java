package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout holding a bar's content; its height listener is told the content's visible height
 * when the bar shows or hides part of it.
 */
public class BarLayout extends FrameLayout {
    /** Told the bar's new visible height. */
    public interface HeightListener {
        void onHeightChanged(int height);
    }

    /** The bar's content: the height it shows now. */
    public interface Content {
        int visibleHeight();
    }

    public HeightListener heightListener;
    public Content content;

    public BarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
