/*
 * Turns an image frame into an RGB_565 bitmap of even width and posts a detection task for it at
 * user-visible priority, with the callback passed along to receive results. A frame that cannot be
 * converted gets an empty result array at once. bind and close do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.LoggingProperties;

import org.chromium.base.task.PostTask;

/**
 * Converts frames to RGB_565 bitmaps of even width and posts a detection task for them.
 */
public final class BitmapPixelConverter implements FrameDetector {

    public final int maxResults;

    public BitmapPixelConverter(DetectorOptions cfg) {
        boolean mirror = cfg.mirror;
        // Caps the result count at 32; for example, a requested 50 becomes 32 and 10 stays 10.
        this.maxResults = Math.min(cfg.maxResults, 32);
    }

    @Override
    public final void process(ImageFrame frame, FaceDetection.ResultCallback handler) {
        Bitmap src = FrameBitmaps.toBitmap(frame);
        // The handler still gets a result, an empty array, so callers are not left waiting.
        if (src == null) {
            LoggingProperties.DisableLogging();
            handler.onDetected(new FaceResult[0]);
            return;
        }
        int width = frame.metadata.width;
        // An odd width is padded by one column; for example, 641 becomes 642.
        if (width % 2 != 0) {
            ++width;
        }
        Bitmap resizedBitmap;
        int height = frame.metadata.height;
        int pixelCount = width * height;
        int originalWidth = frame.metadata.width;
        // For a padded width, the source is drawn at the origin of a new, wider ARGB bitmap, so
        // the extra column stays empty.
        if (width != originalWidth) {
            resizedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(resizedBitmap)
                    .drawBitmap(src, 0f, 0f, null);

        } else {
            resizedBitmap = src;
        }
        int[] pixels = new int[pixelCount];
        resizedBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Copies the pixels into a new RGB_565 bitmap of the padded size, which the task receives
        // with matching width and height.
        resizedBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
        int taskWidth = width;
        int taskHeight = height;
        PostTask.b(
                new ThreadTraits(false, TaskPriority.USER_VISIBLE),
                new FaceDetectTask(this, taskWidth, taskHeight, resizedBitmap, handler)
        );
    }

    @Override
    public final void bind(ModelSource modelProvider) {
    }

    @Override
    public final void close() {
    }

}
