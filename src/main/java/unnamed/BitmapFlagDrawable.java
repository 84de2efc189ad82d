package unnamed;

import android.graphics.Bitmap;

/** A flag drawn at its bitmap's own size (the VPN location icons' flags). */
public final class BitmapFlagDrawable extends FlagDrawable {
    public BitmapFlagDrawable(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }
}
