package unnamed;

import android.content.Context;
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

/**
 * Drawables for token icons (RoundTokenIcon).
 */
public final class TokenDrawables {
    private TokenDrawables() {
    }

    /**
     * A token bitmap scaled to a square of the given diameter. Drawn as a circle of the given
     * radius, or, with circular off, as a rounded square framed by a ring of ringColor.
     */
    public static final class TokenDrawable extends Drawable {
        /** The paint of the bitmap; its alpha is the drawable's alpha. */
        public static final class State {
            public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

            public final void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }
        }

        public final State state = new State();
        public final Bitmap bitmap;
        public final int diameter;
        public final float radius;
        public final float ringWidth;
        public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public boolean circular = true;
        public int ringColor;

        public TokenDrawable(Bitmap bitmap, int diameter, int radius, Context context) {
            this.bitmap = bitmap;
            this.diameter = diameter;
            this.radius = radius;
            // A ring of 1dp.
            this.ringWidth = context.getResources().getDisplayMetrics().density;
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(ringWidth);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale((float) diameter / bitmap.getWidth(), (float) diameter / bitmap.getHeight());
            shader.setLocalMatrix(matrix);
            state.paint.setShader(shader);
        }

        @Override
        public final int getIntrinsicWidth() {
            return diameter;
        }

        @Override
        public final int getIntrinsicHeight() {
            return diameter;
        }

        @Override
        public final void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.save();
            canvas.translate(bounds.left, bounds.top);
            if (circular) {
                canvas.drawCircle(diameter / 2f, diameter / 2f, radius, state.paint);
            } else {
                // The corners are a quarter of the side, so a token stays distinct from a circle.
                float corner = diameter / 4f;
                canvas.drawRoundRect(0, 0, diameter, diameter, corner, corner, state.paint);
                if (ringColor != 0) {
                    ringPaint.setColor(ringColor);
                    float inset = ringWidth / 2;
                    canvas.drawRoundRect(inset, inset, diameter - inset, diameter - inset, corner, corner, ringPaint);
                }
            }
            canvas.restore();
        }

        @Override
        public final void setAlpha(int alpha) {
            state.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public final void setColorFilter(ColorFilter colorFilter) {
            state.paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public final int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
