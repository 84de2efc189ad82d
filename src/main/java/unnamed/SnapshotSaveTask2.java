package unnamed;

import android.graphics.Bitmap;

import org.chromium.base.Callback;

import java.io.File;

/**
 * Saves the page captured for a snapshot dialog as a PNG named after the page and time, in the
 * app's cache folder (DispatchingClickListener kind 15, the dialog's save button).
 */
public final class SnapshotSaveTask2 implements Callback<Bitmap> {
    public final SnapshotDialog dialog;
    public final String name;

    public SnapshotSaveTask2(SnapshotDialog dialog, String name) {
        this.dialog = dialog;
        this.name = name;
    }

    /** A null bitmap (the capture failed) writes nothing. */
    @Override
    public final void onResult(Bitmap bitmap) {
        if (bitmap == null || dialog.getContext() == null) {
            return;
        }
        File file = new File(dialog.getContext().getCacheDir(), name + ".png");
        BitmapFactoryHelper.compressToFile(bitmap, file, Bitmap.CompressFormat.PNG);
    }
}
