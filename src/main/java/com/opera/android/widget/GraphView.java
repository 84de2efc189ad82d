/*
 * Draws a line graph of dataPoints, mapping keys to x and values to y, over a fill that fades from
 * the fill colour to transparent downwards. Both paths are rebuilt lazily in onDraw only when
 * needsPathUpdate is set, which happens on size or style change. The line colour is picked on each
 * draw. Each point's height is scaled through toY by progress, with a per-point delay, so later
 * keys rise after earlier ones. A ValueAnimator started in the constructor drives a
 * GraphAnimationListener for this view.
 */
package com.opera.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SparseLongArray;
import android.view.View;

import unnamed.ArrayUtils;
import unnamed.CommonUtils;
import unnamed.GraphAnimationListener;
import unnamed.GraphInterpolator;
import unnamed.MathUtils;
import unnamed.StyleHelper;

public class GraphView extends View implements StyleHelper.StyleHelperListener {

    public static final GraphInterpolator interpolator = new GraphInterpolator();

    public final Path linePath = new Path();
    public final Path fillPath = new Path();

    public final Paint linePaint;
    public final Paint fillPaint;

    public final float strokeWidth;

    /**
     * SparseLongArray keeps keys in ascending order, so the paths run left to right.
     */
    public final SparseLongArray dataPoints = new SparseLongArray();

    public final StyleHelper styleHelper;

    public boolean needsPathUpdate;

    public ColorStateList fillColor = ColorStateList.valueOf(Color.BLACK);
    public ColorStateList lineColor = ColorStateList.valueOf(Color.BLACK);

    /**
     * The scale bounds: x is key / maxKey of the width and height is value / maxValue.
     */
    public float maxKey = 1f;
    public float maxValue = 1f;

    public int baseKey = -1;

    public float progress;

    public boolean isRtl;

    public GraphView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        this.styleHelper = new StyleHelper(this, this, attrs);
        Resources res = ctx.getResources();
        // The 16dp corner effect rounds the joins between segments. The 1dp stroke also sets the
        // inset used in toY.
        float cornerRadius = ArrayUtils.dpToPixels(16f, res);
        strokeWidth = ArrayUtils.dpToPixels(1f, res);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setPathEffect(new CornerPathEffect(cornerRadius));
        linePaint.setStrokeWidth(strokeWidth);

        // Copies every line setting, then switches to FILL so the area under the line is painted.
        fillPaint = new Paint(linePaint);
        fillPaint.setStyle(Paint.Style.FILL);

        // Runs from 0 to 6 over 1500 ms. It starts in the constructor, whether or not the view is
        // attached.
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 6f);
        anim.setDuration(1500);
        anim.addUpdateListener(new GraphAnimationListener(this, 2));
        anim.start();
    }

    public final void updateGradient() {
        int fillTop = fillColor.getColorForState(getDrawableState(), Color.BLACK);
        // The gradient spans 0 to the current height, so it must be rebuilt whenever the height
        // changes.
        int fillBottom = CommonUtils.withAlpha(fillTop, 0);
        fillPaint.setShader(new LinearGradient(0f, 0f, 0f, getHeight(), fillTop,
                fillBottom, Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override public final StyleHelper getStyleHelper() {
        return styleHelper;
    }

    public final float toX(float key) {
        // Example: key 2 with maxKey 10 and width 200 gives x 40, or 160 when isRtl is set.
        float x = key / maxKey * getWidth();
        return isRtl ? getWidth() - x : x;
    }

    public final float toY(float value, float key) {
        final float barWidth = 2f;
        // Points go in pairs of keys. Example: baseKey 0, key 6 and 10 points give floor(3) / 5 =
        // 0.6, and dividing by 0.2 gives a delay of 3. That point rises while progress goes from 3
        // to 4.
        float weeksSinceBase = (float) Math.floor((key - baseKey) / barWidth)
                / ((float) dataPoints.size() / barWidth);
        float leftShift = 0.2f;

        float percentHeight = progress - (weeksSinceBase / leftShift);
        percentHeight = MathUtils.clamp(percentHeight, 0f, 1f);
        percentHeight = interpolator.getInterpolation(percentHeight);

        // Half a stroke is kept clear at top and bottom. A zero fraction puts the point on the
        // bottom edge, and value equal to maxValue at full fraction puts it on the top edge.
        return strokeWidth / 2f + (1f - value / maxValue * percentHeight)
                * (getHeight() - strokeWidth);
    }

    @Override public final void drawableStateChanged() {
        super.drawableStateChanged();
        updateGradient();
    }

    /**
     * isRtl is read again only on rebuild, so a direction change has to flag one.
     */
    @Override public final void onStyleChanged(int direction) {
        needsPathUpdate = true;
        invalidate();
    }

    @Override public final void onDraw(Canvas c) {
        if (needsPathUpdate) {
            needsPathUpdate = false;
            // keyAt(0) below assumes dataPoints holds at least one entry.
            isRtl = styleHelper.isRtl();

            linePath.reset();
            float firstKey = dataPoints.keyAt(0);
            float firstValue = dataPoints.valueAt(0);
            linePath.moveTo(toX(firstKey), toY(firstValue, firstKey));
            for (int i = 1; i < dataPoints.size(); i++) {
                float key = dataPoints.keyAt(i);
                float value = dataPoints.valueAt(i);
                linePath.lineTo(toX(key), toY(value, key));
            }

            fillPath.reset();
            // The fill runs from the bottom at key 0 up to the first point, along every point,
            // down to the bottom at maxKey, and then closes.
            fillPath.moveTo(toX(0), getHeight());
            fillPath.lineTo(toX(0), getHeight());
            firstKey = dataPoints.keyAt(0);
            firstValue = dataPoints.valueAt(0);
            fillPath.lineTo(toX(firstKey), toY(firstValue, firstKey));
            for (int i = 0; i < dataPoints.size(); i++) {
                float key = dataPoints.keyAt(i);
                float value = dataPoints.valueAt(i);
                fillPath.lineTo(toX(key), toY(value, key));
            }
            float lastKey = dataPoints.keyAt(dataPoints.size() - 1);
            float lastValue = dataPoints.valueAt(dataPoints.size() - 1);
            fillPath.lineTo(toX(lastKey), toY(lastValue, lastKey));
            fillPath.lineTo(toX(maxKey), getHeight());
            fillPath.lineTo(toX(maxKey), getHeight());
            fillPath.close();
        }

        // Looked up each frame so pressed or other drawable states change the line colour without
        // a rebuild.
        int strokeColor = lineColor.getColorForState(getDrawableState(), Color.BLACK);
        linePaint.setColor(strokeColor);
        c.drawPath(fillPath, fillPaint);
        c.drawPath(linePath, linePaint);
    }

    /**
     * Both the gradient height and the path coordinates depend on the view size.
     */
    @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradient();
        needsPathUpdate = true;
        invalidate();
    }
}
