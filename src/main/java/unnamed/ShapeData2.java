/*
 * A path shape made of an optional start point, a closed flag and a list of cubic curves. The
 * class owns a copy of its curve list.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData2 {
    public final ArrayList<CubicCurve> curves;
    public PointF initialPoint;
    public boolean closed;

    public ShapeData2() {
        this.curves = new ArrayList<CubicCurve>();
    }

    public ShapeData2(final PointF initialPoint, final boolean closed, final List<CubicCurve> list) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // The caller's list is copied, so later changes to it do not affect this shape.
        this.curves = new ArrayList<CubicCurve>(list);
    }

    public final void setInitialPoint(final float x, final float y) {
        // The point is created on first use and then reused, so callers that hold it see later
        // updates.
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + '}';
    }
}
