/*
 * Interface for any object that can supply a Bitmap on request.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {

    public Bitmap getBitmap();

}
