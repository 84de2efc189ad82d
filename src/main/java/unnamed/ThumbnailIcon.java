package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A site's icon bitmap as a favorite tile draws it: scaled into the rectangle it is given.
 */
public final class ThumbnailIcon {
    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public final Bitmap bitmap;
    private final Rect dst = new Rect();

    public ThumbnailIcon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void draw(Canvas canvas, int left, int top, int right, int bottom) {
        dst.set(left, top, right, bottom);
        canvas.drawBitmap(bitmap, null, dst, PAINT);
    }
}
