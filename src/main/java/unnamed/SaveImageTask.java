package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores an image's bytes as a new picture of the device's media store off the main thread, then
 * hands the picture's content uri (null when storing failed) to its result handler on the main
 * thread (the context menu's "Copy image": DispatchAdapter.onImageDownloaded).
 */
public final class SaveImageTask extends AsyncTask<Void, Void, Uri> {
    public final Context context;
    public final SaveResultHandler handler;
    public final String extension;
    public final byte[] data;

    public SaveImageTask(Context context, SaveResultHandler handler, String extension, byte[] data) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.extension = extension;
        this.data = data;
    }

    @Override
    protected final Uri doInBackground(Void... unused) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.replace(".", ""));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_" + System.currentTimeMillis() + extension);
        values.put(MediaStore.Images.Media.MIME_TYPE, type != null ? type : "image/*");
        ContentResolver resolver = context.getContentResolver();
        Uri uri;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("no stream for " + uri);
            }
            out.write(data);
            return uri;
        } catch (IOException | RuntimeException e) {
            // A picture that could not be written is not left behind.
            resolver.delete(uri, null, null);
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Uri uri) {
        handler.onSaved(context, uri);
    }
}
