package unnamed;

import android.graphics.Bitmap;

/** A change made to a loaded bitmap, told apart in caches by its key. */
public interface BitmapTransform {
    String getKey();

    Bitmap transform(Bitmap bitmap);
}
