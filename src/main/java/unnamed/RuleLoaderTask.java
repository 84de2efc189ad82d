package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a rule file from url into file off the main thread, then hands the file to the
 * listener (CallbackDispatcher's rule loading). A failed download tells nobody and leaves no
 * partial file behind.
 */
public final class RuleLoaderTask extends AsyncTask<String, Void, Boolean> {
    /** Hears a rule file that is on disk. */
    public interface Listener {
        void onFileLoaded(File file);
    }

    public final String url;
    public final File file;
    public final Listener listener;

    public RuleLoaderTask(String url, File file, Listener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... unused) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return true;
        } catch (Exception e) {
            file.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (loaded) {
            listener.onFileLoaded(file);
        }
    }
}
