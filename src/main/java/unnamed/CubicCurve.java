/*
 * Holds the two control points and the end point of a cubic curve segment as mutable PointF
 * objects and formats them as text.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.PointF;

/**
 * Represents a cubic curve.
 */
public final class CubicCurve
{

    /** The first control point. */
    public final PointF controlPoint1;

    /** The second control point. */
    public final PointF controlPoint2;

    /** The end point or vertex. */
    public final PointF vertex;

    /**
     * All three points start at (0, 0).
     */
    public CubicCurve()
    {
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        vertex = new PointF();
    }

    /**
     * The given PointF objects are stored, not copied, so later changes to them show up in this
     * curve.
     */
    public CubicCurve(PointF controlPoint1, PointF controlPoint2, PointF vertex)
    {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final String toString()
    {
        // Prints the vertex first, with two decimals per coordinate, for example v=1.00,2.50
        // cp1=0.00,0.00 cp2=3.00,4.00. The default locale applies, so some locales print decimal
        // commas.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                vertex.x, vertex.y,
                controlPoint1.x, controlPoint1.y,
                controlPoint2.x, controlPoint2.y);
    }
}
