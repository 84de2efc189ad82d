package unnamed;

import android.graphics.Bitmap;

import org.chromium.base.Callback;

/**
 * Captures the page of a tab's contents as a bitmap and hands it to the callback.
 */
public interface PageCapture {
    void capture(Callback<Bitmap> callback);
}
