package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

/**
 * Holds a path in normalized (0..1) image coordinates and gives it scaled to the displayed
 * image's size; the scaled path is reused from call to call.
 */
public final class PathTransformer {
    public final Path source;
    public final Matrix matrix = new Matrix();
    public final Path transformed = new Path();

    public PathTransformer(Path source) {
        this.source = source;
    }

    /** The source path with x scaled by scale.x and y by scale.y; overwritten on the next call. */
    public final Path transformPath(PointF scale) {
        matrix.setScale(scale.x, scale.y);
        transformed.reset();
        source.transform(matrix, transformed);
        return transformed;
    }
}
