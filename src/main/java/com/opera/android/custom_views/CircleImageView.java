/*
 * An image view that draws its drawable cropped to a circle on top of a filled background circle.
 * onMeasure forces a square size and works out the padding, the image radius and the centre that
 * onDraw uses. onDraw turns the drawable into a bitmap, using a cached bitmap for drawables that
 * aren't BitmapDrawable. It then scales the bitmap with a shader matrix so its shorter side spans
 * the circle's diameter, and keeps the same BitmapShader for as long as the bitmap stays the same.
 * The background colour and the color filter go to two separate paints.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.Collections;

import unnamed.BitmapFactoryHelper;

public class CircleImageView extends StylingImageView {

    /**
     * Set to colour 0 in the constructor, so no background shows until setBackgroundColor is
     * called.
     */
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix shaderMatrix = new Matrix();
    public int imageRadius;
    public int center;
    public int maxPadding;
    /**
     * Kept between draws and reused while the drawable's intrinsic size stays the same.
     */
    public Bitmap cachedBitmap;
    public BitmapShader shader;
    public Bitmap shaderBitmap;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        backgroundPaint.setColor(0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Bitmap image;
        if (drawable instanceof BitmapDrawable) {
            image = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (cachedBitmap != null) {
                // If the size changed, the old bitmap is recycled and a new one is allocated
                // below.
                if (cachedBitmap.getWidth() != width || cachedBitmap.getHeight() != height) {
                    cachedBitmap.recycle();
                    cachedBitmap = null;
                }
            }
            if (cachedBitmap == null) {
                cachedBitmap = BitmapFactoryHelper.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                if (cachedBitmap == null) {
                    // A null bitmap from the helper means nothing is drawn in this frame.
                    return;
                }
            } else {
                // The reused bitmap is cleared so pixels from the previous frame don't show
                // through transparent parts of the drawable.
                cachedBitmap.eraseColor(0x00000000);
            }
            Canvas imageCanvas = new Canvas(cachedBitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(imageCanvas);
            image = cachedBitmap;
        }
        if (image == null) return;
        int diameter = Math.min(image.getWidth(), image.getHeight());
        // Example: a 200x100 image with imageRadius 40 gives diameter 100 and scale 0.8, so the
        // image becomes 160x80 and its short side equals the 80-pixel circle. Math.max guards
        // against dividing by zero for an empty bitmap.
        float scale = imageRadius * 2f / Math.max(diameter, 1);
        Matrix matrix = shaderMatrix;
        matrix.setScale(scale, scale);
        matrix.postTranslate((getMeasuredWidth() - image.getWidth() * scale) * 0.5f,
                (getMeasuredHeight() - image.getHeight() * scale) * 0.5f);
        // The shader is rebuilt only when the bitmap it wraps changes; the matrix is refreshed on
        // every draw.
        if (shader != null && shaderBitmap != image) {
            shader = null;
            shaderBitmap = null;
        }
        if (shader == null) {
            shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shaderBitmap = image;
        }
        shader.setLocalMatrix(matrix);
        Paint bitmapPaint = imagePaint;
        bitmapPaint.setShader(shader);
        // draw background
        canvas.drawCircle(center, center, center, backgroundPaint);
        // draw bitmap
        canvas.drawCircle(maxPadding + imageRadius, maxPadding + imageRadius, imageRadius,
                bitmapPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int w = Math.min(width, height);
        // The largest of the four paddings is applied on every side.
        maxPadding = Collections.max(Arrays.asList(getPaddingTop(), getPaddingRight(),
                getPaddingBottom(), getPaddingLeft()));
        // Example: measured 120x100 with paddings 4, 8, 4, 4 gives w = 100, maxPadding = 8,
        // imageRadius = 42 and center = 50, and the view becomes 100x100.
        imageRadius = w / 2 - maxPadding;
        center = w / 2;
        setMeasuredDimension(w, w);
    }

    @Override
    public final void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        imagePaint.setColorFilter(cf);
        invalidate();
    }
}
