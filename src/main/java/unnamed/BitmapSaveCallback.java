/*
 * Callback that passes a non-null Bitmap result, with the stored filePath and fileName, to
 * N.MwmLujL6; a null result does nothing.
 */
package unnamed;

import J.N;

import android.graphics.Bitmap;

import com.opera.api.Callback;

public final class BitmapSaveCallback implements Callback {
    public final String filePath;
    public final String fileName;

    public BitmapSaveCallback(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override
    public final void onResult2(Object bitmap) {
        if (bitmap != null)
            N.MwmLujL6((Bitmap) bitmap, filePath, fileName);
    }
}
