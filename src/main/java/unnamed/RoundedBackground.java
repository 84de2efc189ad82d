package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A rounded rectangle background: filled with a colour, optionally with a bitmap in it (fitted,
 * at the start edge for the layout direction) or with a shadow cast below it.
 */
public final class RoundedBackground extends Drawable {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float radius;
    private final Bitmap bitmap;
    private final int layoutDirection;
    private final int shadowRadius;
    private final int shadowOffset;
    private final RectF rect = new RectF();
    private final Path clip = new Path();

    /** A card: the colour under the bitmap (which may be null). */
    public RoundedBackground(int layoutDirection, int color, int radius, Bitmap bitmap) {
        this.layoutDirection = layoutDirection;
        this.radius = radius;
        this.bitmap = bitmap;
        this.shadowRadius = 0;
        this.shadowOffset = 0;
        fill.setColor(color);
    }

    /** A shape casting a shadow of shadowColor, blurred by shadowRadius and offset down by shadowOffset. */
    public RoundedBackground(int shadowColor, int color, int radius, int shadowRadius, int shadowOffset) {
        this.layoutDirection = View.LAYOUT_DIRECTION_LTR;
        this.radius = radius;
        this.bitmap = null;
        this.shadowRadius = shadowRadius;
        this.shadowOffset = shadowOffset;
        // The fill must not be fully transparent for the shadow to be drawn.
        fill.setColor(color == 0 ? (shadowColor & 0x00ffffff) | 0x01000000 : color);
        fill.setShadowLayer(shadowRadius, 0, shadowOffset, shadowColor);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        rect.set(bounds.left + shadowRadius, bounds.top + shadowRadius,
                bounds.right - shadowRadius, bounds.bottom - shadowRadius - shadowOffset);
        canvas.drawRoundRect(rect, radius, radius, fill);
        if (bitmap == null || rect.isEmpty()) {
            return;
        }
        float scale = Math.min(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = layoutDirection == View.LAYOUT_DIRECTION_RTL ? rect.right - w : rect.left;
        float top = rect.top + (rect.height() - h) / 2f;
        int save = canvas.save();
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), bitmapPaint);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
