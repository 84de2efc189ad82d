/*
 * Callback interface with one method, which receives a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapReadyListener {

    void onBitmapReady(Bitmap bitmap);
}
