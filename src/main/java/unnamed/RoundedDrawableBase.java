package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;

/**
 * A bitmap drawn with rounded corners (cornerRadius): the bitmap is placed in the bounds by its
 * gravity (applyGravity, which a subclass answers for its platform) and painted through a shader,
 * so the corners are cut with anti-aliasing. destRect is where the bitmap lands; updateBounds
 * recomputes it after the bounds, gravity or bitmap size changed.
 */
public abstract class RoundedDrawableBase extends Drawable {
    private static final int DEFAULT_PAINT_FLAGS = Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG;

    public final Bitmap bitmap;
    public final Paint paint = new Paint(DEFAULT_PAINT_FLAGS);
    public final BitmapShader bitmapShader;
    public final Matrix shaderMatrix = new Matrix();
    public final Rect destRect = new Rect();
    public final RectF destRectF = new RectF();
    public int targetDensity = DisplayMetrics.DENSITY_DEFAULT;
    public int gravity = Gravity.FILL;
    public float cornerRadius;
    public boolean boundsDirty = true;
    public int bitmapWidth;
    public int bitmapHeight;

    public RoundedDrawableBase(Resources res, Bitmap bitmap) {
        if (res != null) {
            targetDensity = res.getDisplayMetrics().densityDpi;
        }
        this.bitmap = bitmap;
        if (bitmap != null) {
            bitmapWidth = bitmap.getScaledWidth(targetDensity);
            bitmapHeight = bitmap.getScaledHeight(targetDensity);
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        } else {
            bitmapWidth = -1;
            bitmapHeight = -1;
            bitmapShader = null;
        }
    }

    /** Places a w x h box in container by gravity, into outRect. */
    public abstract void applyGravity(int gravity, int w, int h, Rect container, Rect outRect);

    /** Recomputes destRect (and the shader's scale onto it) when something it depends on changed. */
    public void updateBounds() {
        if (!boundsDirty) {
            return;
        }
        applyGravity(gravity, bitmapWidth, bitmapHeight, getBounds(), destRect);
        destRectF.set(destRect);
        if (bitmapShader != null) {
            shaderMatrix.setTranslate(destRectF.left, destRectF.top);
            shaderMatrix.preScale(destRectF.width() / bitmap.getWidth(), destRectF.height() / bitmap.getHeight());
            bitmapShader.setLocalMatrix(shaderMatrix);
        }
        boundsDirty = false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        updateBounds();
        if (paint.getShader() == null) {
            canvas.drawBitmap(bitmap, null, destRect, paint);
        } else {
            canvas.drawRoundRect(destRectF, cornerRadius, cornerRadius, paint);
        }
    }

    public void setCornerRadius(float cornerRadius) {
        if (this.cornerRadius == cornerRadius) {
            return;
        }
        // A radius above 0.05 needs the anti-aliased shader path; smaller ones draw the bitmap.
        if (cornerRadius > 0.05f) {
            paint.setShader(bitmapShader);
        } else {
            paint.setShader(null);
        }
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            boundsDirty = true;
            invalidateSelf();
        }
    }

    public void setAntiAlias(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        boundsDirty = true;
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmapWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmapHeight;
    }

    /** Translucent whenever corners are cut, the bitmap has alpha or the paint is not opaque. */
    @Override
    public int getOpacity() {
        if (gravity != Gravity.FILL || bitmap == null || bitmap.hasAlpha() || paint.getAlpha() < 255
                || cornerRadius > 0.05f) {
            return PixelFormat.TRANSLUCENT;
        }
        return PixelFormat.OPAQUE;
    }
}
