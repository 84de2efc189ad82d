package unnamed;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A square mask of the given size: the shape's path, and the shader made from it once and shared
 * by every avatar drawn with this mask.
 */
public class AvatarMask {
    public final int size;
    public final Path path;
    public BitmapShader shader;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarMask(int size, Path path) {
        this.size = size;
        this.path = path;
    }

    /** Fills the shape with the colour at (x, y); outlined draws only its edge. */
    public final void draw(Canvas canvas, float x, float y, int color, boolean outlined) {
        this.paint.setColor(color);
        this.paint.setStyle(outlined ? Paint.Style.STROKE : Paint.Style.FILL);
        canvas.save();
        canvas.translate(x, y);
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }
}
