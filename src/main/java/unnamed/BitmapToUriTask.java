package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.opera.api.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a loaded thumbnail to a temporary file in the app's cache off the main thread and hands
 * the file's uri to the callback, or null when it could not be written.
 */
public final class BitmapToUriTask extends AsyncTask<Bitmap, Void, Uri> {
    public final Callback<Uri> callback;

    public BitmapToUriTask(Callback<Uri> callback) {
        this.callback = callback;
    }

    @Override
    protected Uri doInBackground(Bitmap... bitmaps) {
        FileOutputStream out = null;
        try {
            File file = TempFiles.createTempFile(AppServices.appContext, "thumbnail", ".jpg");
            out = new FileOutputStream(file);
            if (!bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                file.delete();
                return null;
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    @Override
    protected void onPostExecute(Uri uri) {
        callback.onResult(uri);
    }
}
