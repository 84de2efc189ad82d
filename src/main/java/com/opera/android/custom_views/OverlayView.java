package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view over a list that dims it while its mode is not NONE (while an item is dragged over the
 * list). Redrawn when its mode's state changes.
 */
public class OverlayView extends View {
    private static final int DIM_COLOR = 0x33000000;
    public Mode mode = Mode.NONE;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mode != Mode.NONE) {
            canvas.drawColor(DIM_COLOR);
        }
    }

    public enum Mode {
        NONE,
        DRAG
    }

    /** A view whose visible part is smaller than its bounds. */
    public interface BoundsProvider {
        void getOverlayBounds(Rect bounds);
    }
}
