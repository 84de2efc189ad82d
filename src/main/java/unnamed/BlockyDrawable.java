package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import java.util.Locale;

/**
 * An address identicon in the common "blockies" form: an 8 x 8 grid, mirrored left to right, whose
 * cells and three colours (background, colour, spot) come from a xorshift generator seeded with
 * the lower-cased address, so one address always draws the same image.
 */
public final class BlockyDrawable extends Drawable {
    private static final int SIZE = 8;

    private final int[] seed = new int[4];
    private final int color;
    private final int backgroundColor;
    private final int spotColor;
    /** Per cell, row by row: 0 background, 1 colour, 2 spot. */
    private final int[] cells = new int[SIZE * SIZE];
    private final Paint paint = new Paint();
    private int alpha = 255;

    public BlockyDrawable(String address) {
        String text = address == null ? "" : address.toLowerCase(Locale.US);
        for (int i = 0; i < text.length(); i++) {
            int slot = i % 4;
            seed[slot] = (seed[slot] << 5) - seed[slot] + text.charAt(i);
        }
        color = nextColor();
        backgroundColor = nextColor();
        spotColor = nextColor();
        int dataWidth = (SIZE + 1) / 2;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < dataWidth; x++) {
                int value = (int) Math.floor(next() * 2.3);
                cells[y * SIZE + x] = value;
                cells[y * SIZE + SIZE - 1 - x] = value;
            }
        }
    }

    private double next() {
        int t = seed[0] ^ (seed[0] << 11);
        seed[0] = seed[1];
        seed[1] = seed[2];
        seed[2] = seed[3];
        seed[3] = seed[3] ^ (seed[3] >> 19) ^ t ^ (t >> 8);
        return (seed[3] & 0xFFFFFFFFL) / (double) (1L << 31);
    }

    private int nextColor() {
        float hue = (float) Math.floor(next() * 360);
        float saturation = (float) (next() * 60 + 40) / 100f;
        float lightness = (float) ((next() + next() + next() + next()) * 25) / 100f;
        return ColorUtils.HSLToColor(new float[] {hue, saturation, Math.min(lightness, 1f)});
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cellWidth = bounds.width() / (float) SIZE;
        float cellHeight = bounds.height() / (float) SIZE;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                int value = cells[y * SIZE + x];
                paint.setColor(value == 0 ? backgroundColor : value == 1 ? color : spotColor);
                paint.setAlpha(alpha);
                canvas.drawRect(bounds.left + x * cellWidth, bounds.top + y * cellHeight,
                        bounds.left + (x + 1) * cellWidth, bounds.top + (y + 1) * cellHeight, paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return alpha == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
