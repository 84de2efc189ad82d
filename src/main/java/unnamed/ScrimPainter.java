package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Paints a scrim: a rectangle of one colour. */
public final class ScrimPainter {
    private static final Paint PAINT = new Paint();

    private ScrimPainter() {
    }

    public static void draw(float left, float top, float right, float bottom, int color, Canvas canvas) {
        PAINT.setColor(color);
        canvas.drawRect(left, top, right, bottom, PAINT);
    }
}
