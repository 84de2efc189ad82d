package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

public final class ShadowRenderer {
    public final Path shadowPath = new Path();
    public final Paint clearPaint;
    public final Paint ambientPaint;
    public final Paint blurPaint;
    public final Paint scratchPaint;
    public int ambientAlpha;
    public int keyAlpha;
    public int spotAlpha;
    public static final int[] ambientColors = new int[3];
    public static final int[] spotColors = new int[4];
    public static final float[] ambientStops = new float[]{
            0.0F, 0.5F, 1.0F};
    public static final float[] spotStops = new float[]{
            0.0F, 0.0F, 0.5F, 1.0F};

    public ShadowRenderer() {
        this.clearPaint = new Paint();
        this.ambientPaint = new Paint();
        // This must follow the ambientPaint construction, since setShadowColor writes to that
        // paint.
        setShadowColor(ViewCompat.MEASURED_STATE_MASK);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG. scratchPaint copies this paint's settings as they are at
        // this point.
        this.blurPaint = new Paint(Paint.DITHER_FLAG);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.scratchPaint = new Paint(blurPaint);
    }

    public final void setShadowColor(int color) {
        // These fields hold full colours, not plain alphas. For an opaque black input, alpha 68
        // gives 0x44000000, 20 gives 0x14000000, and 0 gives a fully transparent colour.
        ambientAlpha = ColorUtils.setAlphaComponent(color, 68);
        keyAlpha = ColorUtils.setAlphaComponent(color, 20);
        spotAlpha = ColorUtils.setAlphaComponent(color, 0);
        ambientPaint.setColor(ambientAlpha);
    }

    /**
     * Draws the shadow a box (left, top, right, bottom) casts, like a CSS box-shadow: the box grown
     * by spread on every side, moved by (offsetX, offsetY) and blurred by blurRadius, in color.
     * With outsideOnly the box itself stays clear, so a see-through box does not show the shadow
     * through it.
     */
    public final void render(Canvas canvas, int left, int top, int right, int bottom, int color, int offsetX,
            int offsetY, int blurRadius, int spread, boolean outsideOnly) {
        int saved = canvas.save();
        if (outsideOnly) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutRect(left, top, right, bottom);
            } else {
                canvas.clipRect(left, top, right, bottom, Region.Op.DIFFERENCE);
            }
        }
        blurPaint.setColor(color);
        blurPaint.setMaskFilter(blurRadius > 0 ? new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL) : null);
        canvas.drawRect(left - spread + offsetX, top - spread + offsetY, right + spread + offsetX,
                bottom + spread + offsetY, blurPaint);
        canvas.restoreToCount(saved);
    }
}
