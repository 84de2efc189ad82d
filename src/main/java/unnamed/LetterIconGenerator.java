package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.Locale;

/**
 * Draws a letter tile: a rounded rectangle of the background colour with the text centred on it in
 * the text colour (a home screen icon for a page with no icon of its own).
 */
public final class LetterIconGenerator {
    public final int width;
    public final int height;
    public final float cornerRadius;
    public final Paint backgroundPaint;
    public final Paint textPaint;
    public final RectF backgroundRect;
    public final float textYOffset;

    public LetterIconGenerator(int width, int height, int cornerRadius, int textColor, int backgroundColor, int textSize) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.backgroundRect = new RectF(0f, 0f, width, height);
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setColor(backgroundColor);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(textColor);
        this.textPaint.setFakeBoldText(true);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        // The baseline that centres the text's ascent and descent vertically.
        Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
        this.textYOffset = (metrics.ascent + metrics.descent) / 2f;
    }

    /** The tile for text (upper-cased as shown). */
    public final Bitmap generateIcon(String text) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
        String shown = text.toUpperCase(Locale.getDefault());
        float textWidth = textPaint.measureText(shown);
        canvas.drawText(shown, (width - textWidth) / 2f, height / 2f - textYOffset, textPaint);
        return bitmap;
    }
}
