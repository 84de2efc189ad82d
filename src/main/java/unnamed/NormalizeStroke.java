package unnamed;

import android.graphics.PointF;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns a stroke's points from view pixels into fractions of the displayed image, in place, so
 * the stroke keeps its place on the image whatever the zoom.
 */
public final class NormalizeStroke implements Function1<TransformParams, Unit> {
    public final List<PointF> points;

    public NormalizeStroke(List<PointF> points) {
        this.points = points;
    }

    @Override
    public final Unit invoke(TransformParams params) {
        for (PointF point : points) {
            point.set(params.normalize(point.x, point.y));
        }
        return Unit.INSTANCE;
    }
}
