package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/** A bitmap cut to a shape of the mask provider, scaled to the drawable's bounds. */
public final class MaskedBitmapDrawable extends Drawable {
    public final int shape;
    public final Bitmap bitmap;
    public final MaskProvider maskProvider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();

    public MaskedBitmapDrawable(int shape, Bitmap bitmap, MaskProvider maskProvider) {
        this.shape = shape;
        this.bitmap = bitmap;
        this.maskProvider = maskProvider;
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        matrix.setScale((float) size / bitmap.getWidth(), (float) size / bitmap.getHeight());
        paint.getShader().setLocalMatrix(matrix);
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.drawPath(maskProvider.getMask(size, shape).path, paint);
        canvas.restoreToCount(save);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
