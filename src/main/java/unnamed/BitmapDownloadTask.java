package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads one image for the cast UI and hands it to the loader's listener. Non-zero width and height
 * bound the bitmap, keeping its aspect ratio.
 */
public final class BitmapDownloadTask extends AsyncTask<Uri, Void, Bitmap> {
    public final Context context;
    public final int width;
    public final int height;
    public final CastImageLoader loader;

    public BitmapDownloadTask(Context context, int width, int height, CastImageLoader loader) {
        this.context = context.getApplicationContext();
        this.width = width;
        this.height = height;
        this.loader = loader;
    }

    @Override
    protected Bitmap doInBackground(Uri... uris) {
        if (uris.length != 1 || uris[0] == null) {
            return null;
        }
        Uri uri = uris[0];
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
        if (bitmap == null || width <= 0 || height <= 0
                || bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
            return bitmap;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            return connection.getInputStream();
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (loader.task == this) {
            loader.task = null;
        }
        if (loader.listener != null) {
            loader.listener.onBitmapReady(bitmap);
        }
    }
}
