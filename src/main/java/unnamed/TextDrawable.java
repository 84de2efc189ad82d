/*
 * Draws one string centered in whatever bounds the drawable is given. The text is measured once in
 * the constructor, and those bounds give both the intrinsic size and the vertical offset used when
 * drawing. Alpha and color filter changes go straight to the paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public final class TextDrawable extends Drawable {
    public final TextPaint paint = new TextPaint();
    public final Rect textBounds = new Rect();
    public final String text;

    public TextDrawable(String text, Typeface typeface, int textSize, int color) {
        this.text = text;
        this.paint.setAntiAlias(true);
        this.paint.setTypeface(typeface);
        this.paint.setTextSize(textSize);
        this.paint.setColor(color);
        // With CENTER alignment, the x passed to drawText is the horizontal middle of the text.
        this.paint.setTextAlign(Paint.Align.CENTER);
        TextPaint textPaint = this.paint;
        // Measured once, since the text is final. A later change to the paint's size or typeface
        // would not update these bounds.
        textPaint.getTextBounds(this.text, 0, text.length(), this.textBounds);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawText(
            this.text,
            (float) getBounds().centerX(),
            (getBounds().centerY() - this.textBounds.exactCenterY()),
            this.paint);
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.textBounds.height();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.textBounds.width();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because only the glyph pixels are painted.
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
