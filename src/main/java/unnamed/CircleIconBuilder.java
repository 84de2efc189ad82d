package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Builds the round icon of a list row: a filled circle, optionally ringed, with a short text
 * (a count) or a small drawable in its middle.
 */
public final class CircleIconBuilder {
    /** Diameter of the circle, in dp: the size of a list row's leading icon. */
    private static final int DIAMETER_DP = 40;
    private static final int BORDER_DP = 1;

    public final Context context;
    /** Fill colour; used when backgroundColor (a colour resource) is not set. */
    public int bgColor;
    /** Fill colour resource; wins over bgColor when set. */
    public int backgroundColor;
    public int borderColor;
    public boolean borderEnabled;
    public String text;
    public int textSizeRes;
    public int textColor;
    public Drawable icon;

    public CircleIconBuilder(Context context) {
        this.context = context;
    }

    public final Drawable build() {
        float density = context.getResources().getDisplayMetrics().density;
        int fill = backgroundColor != 0 ? ContextCompat.getColor(context, backgroundColor) : bgColor;
        float textSize = textSizeRes != 0 ? context.getResources().getDimension(textSizeRes) : 0f;
        return new CircleIcon(Math.round(DIAMETER_DP * density), fill,
                borderEnabled ? borderColor : 0, borderEnabled ? BORDER_DP * density : 0f,
                text, textSize, textColor, icon);
    }

    /** The drawable build() makes; its intrinsic size is the circle's diameter. */
    public static final class CircleIcon extends Drawable {
        public final int size;
        public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final float borderWidth;
        public final String text;
        public final Drawable icon;

        public CircleIcon(int size, int fill, int border, float borderWidth, String text, float textSize,
                          int textColor, Drawable icon) {
            this.size = size;
            this.borderWidth = borderWidth;
            this.text = text;
            this.icon = icon;
            fillPaint.setColor(fill);
            borderPaint.setColor(border);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(cx, cy, radius, fillPaint);
            if (borderWidth > 0f) {
                canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
            }
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : bounds.width() / 2;
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : bounds.height() / 2;
                int left = Math.round(cx - w / 2f);
                int top = Math.round(cy - h / 2f);
                icon.setBounds(left, top, left + w, top + h);
                icon.draw(canvas);
            }
            if (text != null) {
                // Centres the text vertically on the circle's middle.
                float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(text, cx, baseline, textPaint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            fillPaint.setAlpha(alpha);
            borderPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fillPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
