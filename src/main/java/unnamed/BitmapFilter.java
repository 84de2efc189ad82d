/*
 * A named test that accepts or rejects a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapFilter {
    boolean accept(Bitmap bitmap);

    String getName();
}
