/*
 * Draws a drawable through RtlGravityDrawable with CENTER gravity, gated by the visible flag. The
 * first constructor nests the content in a FixedSizeDrawable, which keeps the content at its own
 * intrinsic size at the top-end of a box of the given width and height; that box is what gets
 * centered. On that path visible starts false, so nothing is drawn until a caller sets it. The
 * layer-list constructor decides visible from its badge layer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

public final class BadgeDrawable extends RtlGravityDrawable {
    public boolean visible;

    public BadgeDrawable(Drawable content, int width, int height) {
        super(new FixedSizeDrawable(content, width, height), Gravity.CENTER, true);
    }

    /**
     * A themed icon layer-list that carries its badge as the layer badgeLayerId: drawn whole, and
     * only when that badge layer is there.
     */
    public BadgeDrawable(LayerDrawable layers, int badgeLayerId) {
        super(layers, Gravity.CENTER, false);
        visible = layers.findDrawableByLayerId(badgeLayerId) != null;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (!visible) return;
        super.draw(canvas);
    }

    public static final class FixedSizeDrawable extends RtlGravityDrawable {
        public final int width;
        public final int height;

        public FixedSizeDrawable(Drawable content, int width, int height) {
            super(content, Gravity.TOP | Gravity.END, false);
            content.setBounds(0, 0, content.getIntrinsicWidth(), content.getIntrinsicHeight());
            this.width = width;
            this.height = height;
        }

        @Override
        public final int getIntrinsicWidth() {
            return width;
        }

        @Override
        public final int getIntrinsicHeight() {
            return height;
        }
    }
}
