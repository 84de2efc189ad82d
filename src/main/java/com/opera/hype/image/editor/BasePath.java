/*
 * Turns a list of points into a stroked outline for the image editor canvas. The constructor
 * builds an android Path once, moving to the first point and drawing lines to each later one,
 * closes it for type code 5, and wraps it in a PathTransformer. draw asks that transformer to map
 * the path by the bitmap size held in the DrawContext and strokes it with the shared Paint, which
 * uses round joins and caps. Subclasses set the paint's colour, width or shader before calling
 * draw here.
 */
package com.opera.hype.image.editor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Parcel;

import java.util.List;

import unnamed.DrawContext;
import kotlin.Unit;
import unnamed.PathTransformer;
import unnamed.TransformParams;

public class BasePath extends ImageObject {

    /**
     * Coordinates that drawSegment multiplies by the bitmap size, so a point (0.5, 0.25) on an 800
     * by 600 bitmap lands at (400, 150).
     */
    public final List<PointF> points;
    /**
     * True only for type code 5, which makes the outline join its last point back to the first.
     */
    public final boolean closed;
    public final PathTransformer path;
    public final Paint paint;

    public BasePath(List<PointF> points, int type) {
        super(type);

        int type1 = type;
        this.points = points;
        boolean isClosed = false;
        if (type1 == 5) {
            isClosed = true;
        }
        this.closed = isClosed;
        android.graphics.Path outline = new android.graphics.Path();

        int index = 0;
        // An empty list leaves the path empty, and a single point gives only a moveTo.
        for(int count = points.size(); index < count; ++index) {
            PointF point = points.get(index);
            if (index == 0) {
                outline.moveTo(point.x, point.y);
            } else {
                outline.lineTo(point.x, point.y);
            }
        }

        if (this.closed) {
            outline.close();
        }

        Unit unit = Unit.INSTANCE;
        this.path = new PathTransformer(outline);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint = paint;
    }

    /**
     * Changes from the image model have no effect on this object.
     */
    @Override
    public final void applyChange(ImageModel.Change change) {
    }

    @Override
    public void draw(Canvas canvas, DrawContext drawContext) {
        TransformParams dimensions = drawContext.dimensions;
        Paint paint = this.paint;

        PathTransformer transformer = this.path;
        if (transformer != null) {
            // One call strokes the whole outline, so stroke width, colour and shader must already
            // be on the paint when draw is reached.
            canvas.drawPath(transformer.transformPath(dimensions.bitmap), paint);
        } else {
            List<PointF> points = this.points;
            int index = 1;
            for(int count = points.size(); index < count; ++index) {
                this.drawSegment(index - 1, index, canvas, dimensions, paint);
            }

            if (this.closed) {
                if (points.size() >= 2) {
                    this.drawSegment(points.size() - 1, 0, canvas, dimensions, paint);
                }
            } else {
                PointF start = points.get(0);
                PointF end = dimensions.bitmap;
                canvas.drawPoint(start.x * end.x, start.y * end.y, paint);
                start = points.get(points.size() - 1);
                end = dimensions.bitmap;
                canvas.drawPoint(start.x * end.x, start.y * end.y, paint);
            }
        }

    }

    /**
     * Both indices must be valid positions in points; each end is scaled by the bitmap width and
     * height before the line is drawn.
     */
    public final void drawSegment(int fromIdx, int toIdx, Canvas canvas, TransformParams dimensions, Paint paint) {
        float sx = dimensions.bitmap.x;
        float sy = dimensions.bitmap.y;
        PointF from = points.get(fromIdx);
        PointF to = points.get(toIdx);
        canvas.drawLine(from.x * sx, from.y * sy, to.x * sx, to.y * sy, paint);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The points are written after whatever the superclass writes, so a reader has to consume
        // them in that same order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.points);
    }

}
