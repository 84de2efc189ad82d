package com.opera.android.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ArrayUtils;

/**
 * A view that fills a curved shape along its bottom edge with its background color.
 */
public class CurveOverlayView extends View {
    /**
     * Curve height in pixels: 11dp, e.g. 22px at density 2.
     */
    public final int curveHeight;
    public final Path curvePath;
    public final Paint curvePaint;
    public int backgroundColor;

    public CurveOverlayView(Context context,  AttributeSet attrs) {
        super(context, attrs, 0);
        curvePath = new Path();
        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Render this view with a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        /* The height of the curve part in dp. */
        curveHeight = ArrayUtils.dpToPixels(11, getContext().getResources());
    }

    /**
     * Only color backgrounds are taken, and only as the fill color of the curve.
     */
    @Override
    public final void setBackground(Drawable background) {
        // Any other drawable, including null, is ignored and the previous fill color stays.
        if (background instanceof ColorDrawable)
            setBackgroundColor(((ColorDrawable) background).getColor());
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Stored only as the curve's fill color; the default View background is never set.
        backgroundColor = color;
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The path depends only on the width and curveHeight, so it is rebuilt on every size
        // change.
        curvePath.reset();

        final int avgY = curveHeight;

        // Starts at the implicit origin (0,0). For w=400 and avgY=22 this runs (0,0) to (200,22)
        // to (400,0), dipping to the bottom at the middle.
        curvePath.quadTo(w/4, avgY, w/2, avgY);
        // Integer division: for w=402, w/4 is 100, so the control point is at x=300, not 301.
        curvePath.quadTo((w/4)*3, avgY, w, 0);
        // Closing along the bottom edge fills only the two corner areas below the curve.
        curvePath.lineTo(w, avgY);
        curvePath.lineTo(0, avgY);
        curvePath.close();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Paint paint = curvePaint;

        // The paint color is updated only when the background color has changed.
        int b = backgroundColor;
        int c = paint.getColor();
        if (c != b)
            paint.setColor(b);

        canvas.save();
        // Shifts the path so that it occupies the bottom curveHeight pixels of the view.
        canvas.translate(0, getHeight() - curveHeight);
        canvas.drawPath(curvePath, paint);
        canvas.restore();
    }
}
