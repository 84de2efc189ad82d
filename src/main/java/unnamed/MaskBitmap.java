package unnamed;

import android.graphics.BitmapShader;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;

/**
 * A shape of one size that icons and avatars are cut to: its outline (path), and what is made from
 * it on first use: a shader of it, and a blurred shadow bitmap drawn offset by offset (and
 * verticalOffset downwards).
 */
public final class MaskBitmap {
    public final int size;
    public final Path path;
    /** The shape as a drawable, what the shadow is made from. */
    public final Drawable source;
    public final float blurRadius;
    public final float offset;
    public final float verticalOffset;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Bitmap bitmap;
    public BitmapShader shader;

    public MaskBitmap(int size, Path path) {
        this.size = size;
        this.path = path;
        ShapeDrawable shape = new ShapeDrawable(new PathShape(path, size, size));
        shape.setBounds(0, 0, size, size);
        this.source = shape;
        this.blurRadius = Math.max(1f, size / 16f);
        this.offset = blurRadius;
        this.verticalOffset = blurRadius / 2f;
    }

    /** Fills the shape with color at (x, y). */
    public void draw(Canvas canvas, float x, float y, int color, boolean antiAlias) {
        Paint fill = new Paint(antiAlias ? Paint.ANTI_ALIAS_FLAG : 0);
        fill.setColor(color);
        int save = canvas.save();
        canvas.translate(x, y);
        canvas.drawPath(path, fill);
        canvas.restoreToCount(save);
    }
}
