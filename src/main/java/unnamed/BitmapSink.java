package unnamed;

import android.graphics.Bitmap;

/** Takes bitmaps to draw at a place and size, until it is closed. */
public interface BitmapSink {
    void draw(Bitmap bitmap, int x, int y, int width, int height);

    void close();
}
