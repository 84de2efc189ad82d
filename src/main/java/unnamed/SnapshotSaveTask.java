/*
 * Writes a snapshot bitmap to a PNG file on a background thread, then opens the image editor on
 * that file. doInBackground compresses the first bitmap passed to execute. onPostExecute shows an
 * error if that failed. Otherwise it builds a SnapshotRequest and launches OfaImageEditorActivity
 * for a result, passing the input and output URIs, with a SnapshotShareListener receiving the
 * result.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcelable;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.snapshot.OfaImageEditorActivity;
import com.opera.hype.image.editor.WatermarkStrategy;

import java.io.File;
import java.io.IOException;

public final class SnapshotSaveTask extends AsyncTask {
    public final SnapshotController callback;
    public final File outputFile;
    public final String sourceUri;
    public final boolean withWatermark;

    public SnapshotSaveTask(
            SnapshotController callback,
            File file,
            String sourceUri,
            boolean withWatermark) {
        this.callback = callback;
        this.outputFile = file;
        this.sourceUri = sourceUri;
        this.withWatermark = withWatermark;
    }

    @Override
    public final Object doInBackground(Object[] bitmapArr) {
        // Only the first array element is used; the Boolean reports whether compressToFile
        // succeeded.
        return Boolean.valueOf(BitmapFactoryHelper.compressToFile(((Bitmap[]) bitmapArr)[0], this.outputFile, Bitmap.CompressFormat.PNG));
    }

    @Override
    public final void onPostExecute(Object result) {
        SnapshotController callback = this.callback;
        if (!((Boolean) result).booleanValue()) {
            callback.showError(R.string.snapshot_fail_store_file);
            return;
        }
        Uri fromFile = Uri.fromFile(this.outputFile);
        Uri parse = Uri.parse(this.sourceUri);
        SnapshotRequest resultHandler = new SnapshotRequest(callback, parse, fromFile, this.withWatermark);
        BrowserActivity browserActivity = callback.activity;
        Uri output;
        // Without an input URI, a fresh temporary PNG becomes the output; if it cannot be created,
        // an error is shown and no editor opens.
        if (fromFile == null) {
            File file = null;
            try {
                file = TempFiles.createTempFile(browserActivity, "snapshot-output", ".png");
            } catch (IOException e) {
                // handled by the null check below
            }
            if (file == null) {
                callback.showError(R.string.snapshot_fail_create_output);
                return;
            }
            output = Uri.fromFile(file);
        } else {
            output = fromFile;
        }
        int NO_THEME = OfaImageEditorActivity.NO_THEME;
        Intent intent = new Intent(browserActivity, OfaImageEditorActivity.class);
        intent.putExtra("theme_id", browserActivity.themeState.themeResId);
        intent.putExtra("input", fromFile);
        intent.putExtra("output", output);
        // The editor always gets the NEVER strategy; withWatermark reaches only the
        // SnapshotRequest.
        intent.putExtra("output-watermark-strategy", (Parcelable) WatermarkStrategy.NEVER);
        browserActivity.launchForResult(intent, new SnapshotShareListener(callback, resultHandler, output));
        // Called right after the launch so the zoom animations replace the default transition.
        browserActivity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
