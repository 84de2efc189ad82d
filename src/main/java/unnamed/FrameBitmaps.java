package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.nio.ByteBuffer;

/** Turns detector frames into bitmaps. */
public final class FrameBitmaps {
    private static final String TAG = "FrameBitmaps";

    private FrameBitmaps() {
    }

    /**
     * The frame's pixels as an ARGB_8888 bitmap of its size; null when it has no size or fewer
     * pixel bytes than its size needs.
     */
    public static Bitmap toBitmap(ImageFrame frame) {
        if (frame == null || frame.metadata == null) {
            return null;
        }
        int width = frame.metadata.width;
        int height = frame.metadata.height;
        long numPixels = (long) width * height;
        if (frame.pixels == null || width <= 0 || height <= 0 || numPixels > Long.MAX_VALUE / 4) {
            Log.e(TAG, "Invalid argument to toBitmap");
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(frame.pixels);
        if (buffer.capacity() <= 0 || buffer.capacity() < numPixels * 4) {
            Log.e(TAG, "Not enough pixel data for the frame's size");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }
}
