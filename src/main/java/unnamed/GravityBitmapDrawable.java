/*
 * Positions a rounded bitmap drawable with Android Gravity and exposes a rounded-rectangle outline
 * built from destRect and cornerRadius.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

public final class GravityBitmapDrawable extends RoundedDrawableBase {
    public GravityBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    @Override
    public final void applyGravity(int gravity, int w, int h, Rect container, Rect outRect) {
        // The layout direction is fixed to left-to-right, so start and end gravity always resolve
        // to left and right, whatever the locale.
        Gravity.apply(gravity, w, h, container, outRect,
                android.view.View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public final void getOutline(Outline outline) {
        super.updateBounds();
        outline.setRoundRect(this.destRect, this.cornerRadius);
    }
}
