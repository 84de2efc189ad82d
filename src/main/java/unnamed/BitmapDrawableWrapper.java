/*
 * Draws a bitmap, which may be null, as a Drawable. Intrinsic and minimum sizes come from the
 * bitmap at construction, or are 0 when it is null. draw scales the bitmap into the bounds, or
 * paints it at natural size when the bounds are empty, and skips null or recycled bitmaps. Alpha
 * and the color filter are kept on the shared Paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapDrawableWrapper extends Drawable implements BitmapProvider {
    public final Bitmap bitmap;
    /**
     * Fixed at construction, so a bitmap that is later recycled still reports its old size.
     */
    public final int width;
    public final int height;
    public final Paint paint;

    public BitmapDrawableWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
        } else {
            this.width = 0;
            this.height = 0;
        }

        this.paint = new Paint();
        // Dithering and bitmap filtering smooth the result when draw scales the bitmap to bounds
        // of another size.
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Bitmap bitmap = this.bitmap;
        // A recycled bitmap is skipped, because drawing one would fail; the canvas is left
        // untouched.
        if (bitmap != null && !bitmap.isRecycled()) {
            Rect bounds = this.getBounds();
            if (!bounds.isEmpty()) {
                // A null source rectangle takes the whole bitmap and stretches it to fill the
                // bounds.
                canvas.drawBitmap(bitmap, null, bounds, this.paint);
            } else {
                // Empty bounds, for example before setBounds is called, fall back to natural size
                // at the top-left corner.
                canvas.drawBitmap(bitmap, (float) 0.0, (float) 0.0, this.paint);
            }
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getMinimumHeight() {
        return this.height;
    }

    @Override
    public int getMinimumWidth() {
        return this.width;
    }

    @Override
    public int getOpacity() {
        // Always reports TRANSLUCENT, whatever the bitmap's pixels are, so callers never treat it
        // as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Takes effect on the next draw, through the same Paint.
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter color) {
        this.paint.setColorFilter(color);
    }
}
