package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that:
 *
 * <ul>
 *   <li>Fills the canvas with {@link #backgroundColor} when it is set,
 *   <li>Draws {@link #clipRect} with {@link #paint}; the rect takes the width of the bounds and
 *       keeps its own height.
 * </ul>
 */
public final class ColorRectDrawable extends Drawable {

    public final Paint paint = new Paint();
    public final Rect clipRect = new Rect();
    public final Integer backgroundColor = null;
    /**
     * Alpha and color filters are ignored.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public int getOpacity() {
        // Reports TRANSPARENT no matter what is drawn.
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void draw(Canvas canvas) {
        if (backgroundColor != null) {
            canvas.drawColor(backgroundColor);
        }
        canvas.drawRect(clipRect, paint);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Width follows the bounds and height is kept. clipRect starts empty, so its height stays
        // 0 until set elsewhere. It is anchored at 0,0, not at the bounds' left and top.
        clipRect.set(0, 0, bounds.width(), clipRect.height());
    }
}
