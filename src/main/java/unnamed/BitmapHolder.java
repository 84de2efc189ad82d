package unnamed;

import android.graphics.Bitmap;

/**
 * Receives the bitmap a decode makes (the target handed to BitmapLoader.decode); bitmap stays
 * null when nothing was decoded (DispatchAdapter2's home screen shortcut reads it afterwards).
 */
public final class BitmapHolder {
    public Bitmap bitmap;
}
