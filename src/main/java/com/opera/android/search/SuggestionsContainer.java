/*
 * Draws a drop shadow behind the container's first child by installing a custom drawable as the
 * container's own background. The constructor installs that drawable once. Each layout pass copies
 * the child's rectangle into it. setFillColor changes its colour. Both updates mutate the same
 * instance and request a redraw. While the colour is transparent nothing is drawn. Otherwise the
 * drawable clips the canvas and hands the child rectangle to ShadowRenderer.
 */
package com.opera.android.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opera.android.StatusBarDrawingFrameLayout;

import unnamed.ShadowRenderer;

public class SuggestionsContainer extends StatusBarDrawingFrameLayout {

    public final ShadowDrawable shadow;

    public SuggestionsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        shadow = new ShadowDrawable();
        setBackground(shadow);
    }


    /** The colour of the shadow under the suggestions; 0 shows none. */
    public final void setFillColor(int color) {
        shadow.color = color;
        shadow.invalidateSelf();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Requires at least one child; the shadow tracks only the child at index 0.
        View child = getChildAt(0);
        int l = child.getLeft();
        int t = child.getTop();
        int w = child.getWidth();
        int h = child.getHeight();
        // Child left and top are relative to this container, so bounds are in the container's
        // coordinates. A child at (0, 10) sized 300x200 gives (0, 10, 300, 210).
        shadow.bounds.set(l, t, l + w, t + h);
        shadow.invalidateSelf();
    }


    public static final class ShadowDrawable extends Drawable {
        /**
         * Separate from the Drawable's own getBounds(); draw uses only this rectangle.
         */
        public final Rect bounds = new Rect();
        public final ShadowRenderer renderer = new ShadowRenderer();

        public int color;
        /**
         * radius, spread and offsetY start at 0 and are not set anywhere in this file.
         */
        public int radius;
        public int spread;
        public int offsetY;

        {
            color = Color.TRANSPARENT;
        }

        @Override
        public final void draw(@NonNull Canvas canvas) {
            if (color == Color.TRANSPARENT)
                return;

            // Margin added around the child for the clip; radius 8 and spread 4 give 8*2+4 = 20
            // px.
            final int shadowBound = radius * 2 + spread;

            // Saved so the clip below does not leak into later drawing; restored at the end.
            canvas.save();

            // Sides and bottom are widened by the margin, but the top stays at the child's top
            // edge, so no shadow appears above the child.
            canvas.clipRect(
                    bounds.left - shadowBound,
                    bounds.top,
                    bounds.right + shadowBound,
                    bounds.bottom + shadowBound
            );

            // The top passed in is raised by twice offsetY (offsetY 3 gives 6 px above the child);
            // the clip removes whatever lands above the child's top.
            renderer.render(
                    canvas,
                    bounds.left,
                    bounds.top - offsetY * 2,
                    bounds.right,
                    bounds.bottom,
                    color,
                    0,
                    offsetY,
                    radius,
                    spread,
                    true
            );

            canvas.restore();
        }

        @Override
        public final void setAlpha(int i) {
            // Does nothing.
        }

        @Override
        public final void setColorFilter(@Nullable ColorFilter colorFilter) {
            // Does nothing.
        }

        @Override
        public final int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
