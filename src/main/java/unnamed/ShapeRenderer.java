/*
 * A ContentItem that can recompute its bounds under a matrix and draw its shape in a given colour.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeRenderer extends ContentItem
{
    void updateBounds(RectF boundsF, Matrix matrix, boolean correctForDrawPath);
    void drawShape(Canvas canvas, Matrix matrix, int color);
}
