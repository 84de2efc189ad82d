/*
 * Path drawn in one colour fixed at construction; each draw sets the stroke width before handing
 * off to BasePath, and the colour is parcelled after the points.
 */
package com.opera.hype.image.editor;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Parcel;
import android.util.TypedValue;

import java.util.List;

import unnamed.DrawContext;

public abstract class ColoredPath extends BasePath {

    public static final int DEFAULT_FLAG;

    public final int color;

    public ColoredPath(List<PointF> points, int color, int type) {
        super(points, type);
        this.color = color;
        paint.setColor(color);
    }

    @Override
    public final void draw(Canvas canvas, DrawContext drawContext) {
        Resources res = drawContext.context.getResources();
        float zoom = drawContext.dimensions.scale;
        // 8 dp truncated to whole pixels, then multiplied by the zoom: density 3 gives 24 px, and
        // zoom 2 makes it 48.
        paint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F , res.getDisplayMetrics()) * zoom);
        super.draw(canvas, drawContext);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,  flags);
        dest.writeInt(this.color);
    }

    static  {
        DEFAULT_FLAG = 0;
    }
}
