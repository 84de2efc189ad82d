/*
 * Draws a wallpaper preview as a rounded rectangle that fills its bounds. With a bitmap, it paints
 * through a BitmapShader placed by the focus and zoom held in layout. With no bitmap, it fills
 * with the style's start and end colors, as a vertical gradient or a solid color. draw runs the
 * preDraw callback before each paint, and the one radius drives the drawing, the outline and the
 * reported opacity.
 */
package com.opera.android.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import unnamed.ImageFocusState;
import unnamed.WallpaperStyle;

public class RoundedPreviewDrawable extends Drawable {
    /** The default builder of a source's preview: this drawable over the style and bitmap. */
    public static final WallpaperSource.WallpaperCreator DEFAULT_SIZE =
            (context, style, options, bitmap, radius, preDraw) -> new RoundedPreviewDrawable(style, bitmap, radius, preDraw);
    /**
     * Null sends drawContent down the style-color path instead of the bitmap path.
     */
    public Bitmap bitmap;
    public final WallpaperStyle colors;
    /**
     * Cached gradient spanning the bounds from top to bottom; onBoundsChange clears it so the next
     * draw rebuilds it for the new bounds.
     */
    public LinearGradient gradient;
    /**
     * Shared paint for both paths; its shader is either the cached gradient or the bitmap shader.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();
    /**
     * Focus fractions and zoom that decide which part of the bitmap lands where in the bounds.
     */
    public final ImageFocusState layout = new ImageFocusState();
    public final Runnable preDraw;
    public final int radius;
    /**
     * Created lazily on the first bitmap draw and reused afterwards; only its local matrix is
     * recomputed on each draw.
     */
    public BitmapShader shader;

    public RoundedPreviewDrawable(WallpaperStyle wallpaperStyle, Bitmap bitmap, int radius, Runnable preDraw) {
        this.colors = wallpaperStyle;
        paint.setFilterBitmap(true);
        this.bitmap = bitmap;
        this.radius = radius;
        this.preDraw = preDraw;
    }

    public final int getBitmapHeight() {
        Bitmap bitmap = this.bitmap;
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    public final int getBitmapWidth() {
        Bitmap bitmap = this.bitmap;
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    public void drawContent(Canvas canvas) {
        Rect rect = getBounds();
        Bitmap bitmap = this.bitmap;
        int radius = this.radius;
        if (bitmap == null) {
            Rect bounds = getBounds();
            WallpaperStyle colors = this.colors;
            int startColor = colors.startColor;
            int endColor = colors.endColor;
            // Differing colors give a clamped vertical gradient from startColor at the top to
            // endColor at the bottom; equal colors give a plain fill.
            if (startColor != endColor) {
                if (this.gradient == null) {
                    float left = bounds.left;
                    this.gradient = new LinearGradient(left, bounds.top, left, bounds.bottom, new int[]{colors.startColor, endColor}, null, Shader.TileMode.CLAMP);
                }
                // A shader replaces the paint's color, but the paint's alpha still applies, so
                // opaque white keeps the gradient at full opacity.
                this.paint.setColor(Color.WHITE);
                this.paint.setShader(this.gradient);
            } else {
                this.paint.setColor(startColor);
            }
            canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radius, radius, this.paint);
            return;
        }
        if (this.shader == null) {
            Paint paint = this.paint;
            BitmapShader bitmapShader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.shader = bitmapShader;
            paint.setShader(bitmapShader);
        }
        int bitmapWidth = getBitmapWidth();
        int bitmapHeight = getBitmapHeight();
        Matrix matrix = this.matrix;
        ImageFocusState imageFocusState = this.layout;
        // The scale comes from the bounds, the bitmap size and the zoom, and is applied equally on
        // both axes.
        float computeScale = ImageFocusState.computeScale(rect, bitmapWidth, bitmapHeight, imageFocusState.zoom);
        // Maps the bitmap's focus point onto the same fractional point of the bounds: shift the
        // focus to the origin, scale, then move it into place. Example: a 200x100 bitmap, focus
        // 0.5/0.5, bounds 0,0 to 100,100 and scale 1 take point (100,50) to (0,0) and then to
        // (50,50), the centre.
        matrix.setTranslate((-bitmapWidth) * imageFocusState.focusX, (-bitmapHeight) * imageFocusState.focusY);
        matrix.postScale(computeScale, computeScale);
        matrix.postTranslate(rect.width() * imageFocusState.focusX + rect.left, rect.height() * imageFocusState.focusY + rect.top);
        this.shader.setLocalMatrix(matrix);
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, radius, radius, this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // preDraw runs before every paint, so it must be non-null.
        this.preDraw.run();
        drawContent(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 and -1 are PixelFormat.TRANSLUCENT and PixelFormat.OPAQUE; rounded corners leave
        // transparent pixels at the edges.
        return this.radius > 0 ? -3 : -1;
    }

    @Override // android.graphics.drawable.Drawable
    public final void getOutline(Outline outline) {
        // The outline matches the drawn rounded rectangle, so view clipping and shadows follow the
        // same corners.
        outline.setRoundRect(getBounds(), this.radius);
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Dropping the cached gradient makes the next draw build one that spans the new bounds.
        this.gradient = null;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        // The filter goes on the shared paint, so it affects both the gradient path and the bitmap
        // path.
        this.paint.setColorFilter(colorFilter);
    }
}
