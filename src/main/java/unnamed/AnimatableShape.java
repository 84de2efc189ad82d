package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A shape animated between keyframes: the outline between the keyframe's start and end shapes,
 * changed by the shape modifiers before it (shapeModifiers, null for none), as a Path.
 */
public final class AnimatableShape extends KeyframeAnimationBase<ShapeData2, Path> {
    /** The shape between two keyframes, reused for each value. */
    public final ShapeData2 tempShape = new ShapeData2();
    /** The path handed out, reused for each value. */
    public final Path tempPath = new Path();
    public List<ShapeModifierContent> shapeModifiers;

    public AnimatableShape(List<Keyframe<ShapeData2>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData2> keyframe, float keyframeProgress) {
        ShapeData2 start = keyframe.startValue;
        ShapeData2 end = keyframe.endValue == null ? start : keyframe.endValue;
        interpolate(tempShape, start, end, keyframeProgress);
        ShapeData2 shape = tempShape;
        if (shapeModifiers != null) {
            for (int i = shapeModifiers.size() - 1; i >= 0; i--) {
                shape = shapeModifiers.get(i).modifyShape(shape);
            }
        }
        toPath(shape, tempPath);
        return tempPath;
    }

    /** Sets out to the shape the fraction of the way from start to end, curve by curve. */
    public static void interpolate(ShapeData2 out, ShapeData2 start, ShapeData2 end, float fraction) {
        out.closed = start.closed || end.closed;
        // Shapes with different curve counts are blended over the curves they share.
        int count = Math.min(start.curves.size(), end.curves.size());
        while (out.curves.size() < count) {
            out.curves.add(new CubicCurve());
        }
        while (out.curves.size() > count) {
            out.curves.remove(out.curves.size() - 1);
        }
        out.setInitialPoint(lerp(start.initialPoint.x, end.initialPoint.x, fraction),
                lerp(start.initialPoint.y, end.initialPoint.y, fraction));
        for (int i = count - 1; i >= 0; i--) {
            CubicCurve from = start.curves.get(i);
            CubicCurve to = end.curves.get(i);
            CubicCurve curve = out.curves.get(i);
            lerp(curve.controlPoint1, from.controlPoint1, to.controlPoint1, fraction);
            lerp(curve.controlPoint2, from.controlPoint2, to.controlPoint2, fraction);
            lerp(curve.vertex, from.vertex, to.vertex, fraction);
        }
    }

    /** Draws the shape into the path (reset first): lines where the control points sit on the ends. */
    public static void toPath(ShapeData2 shape, Path path) {
        path.reset();
        PointF current = new PointF(shape.initialPoint.x, shape.initialPoint.y);
        path.moveTo(current.x, current.y);
        for (int i = 0; i < shape.curves.size(); i++) {
            CubicCurve curve = shape.curves.get(i);
            PointF cp1 = curve.controlPoint1;
            PointF cp2 = curve.controlPoint2;
            PointF vertex = curve.vertex;
            if (cp1.equals(current) && cp2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }
            current.set(vertex.x, vertex.y);
        }
        if (shape.closed) {
            path.close();
        }
    }

    private static void lerp(PointF out, PointF from, PointF to, float fraction) {
        out.set(lerp(from.x, to.x, fraction), lerp(from.y, to.y, fraction));
    }

    private static float lerp(float from, float to, float fraction) {
        return from + fraction * (to - from);
    }
}
