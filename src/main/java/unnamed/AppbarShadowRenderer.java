package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Paints the app bar's backgrounds with their soft shadows: a rounded card (the omnibox or the
 * panel) and the whole bar. The shadow is the fill's shadow layer, so it spreads shadowSize pixels
 * round the shape; a size of 0 paints no shadow.
 */
public final class AppbarShadowRenderer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    /**
     * A rounded rectangle of fillColor, inset from the bounds on every side, with a shadow of
     * shadowColor all round.
     */
    public final void drawRoundedShadow(Canvas canvas, int left, int top, int right, int bottom,
            int fillColor, int shadowColor, float cornerRadius, int shadowSize, int inset) {
        rect.set(left + inset, top + inset, right - inset, bottom - inset);
        fill(canvas, fillColor, shadowColor, cornerRadius, shadowSize, 0);
    }

    /**
     * The bar: the bounds less the insets (topInset at the top, sideInset at each side, shadowSize
     * at the bottom, where the shadow shows) filled with fillColor. A bottom-only shadow is cast
     * downwards, so it shows under the bar alone.
     */
    public final void drawShadow(Canvas canvas, int left, int top, int right, int bottom,
            int fillColor, int shadowColor, int topInset, int sideInset, int shadowSize,
            boolean bottomOnly) {
        rect.set(left + sideInset, top + topInset, right - sideInset, bottom - shadowSize);
        fill(canvas, fillColor, shadowColor, 0, shadowSize, bottomOnly ? shadowSize / 2f : 0);
    }

    private void fill(Canvas canvas, int fillColor, int shadowColor, float cornerRadius,
            int shadowSize, float shadowOffset) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        if (shadowSize > 0) {
            paint.setShadowLayer(shadowSize, 0, shadowOffset, shadowColor);
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.clearShadowLayer();
    }
}
