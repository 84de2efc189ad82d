package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Fetches a PendingUrlRequest's URL on an opened connection and reads the answer to its end. A
 * timeout posted on handler (timeoutMillis) drops a connection that takes too long.
 */
public final class UrlConnectionLoader {
    public static final long timeoutMillis = 30000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public URLConnection connection;
    public final Runnable timeoutRunnable = this::disconnect;

    /** Reads the answer; maxRedirects bounds the redirects an HTTP connection follows. */
    public final void readConnection(URLConnection openConnection, PendingUrlRequest request, int maxRedirects) {
        connection = openConnection;
        openConnection.setConnectTimeout((int) timeoutMillis);
        openConnection.setReadTimeout((int) timeoutMillis);
        if (openConnection instanceof HttpURLConnection) {
            ((HttpURLConnection) openConnection).setInstanceFollowRedirects(maxRedirects > 0);
        }
        try (InputStream in = openConnection.getInputStream()) {
            byte[] buffer = new byte[4096];
            while (in.read(buffer) != -1) {
                // The answer is only read through; nothing keeps it.
            }
        } catch (IOException ignored) {
        } finally {
            handler.removeCallbacks(timeoutRunnable);
            disconnect();
        }
    }

    public final void disconnect() {
        URLConnection current = connection;
        connection = null;
        if (current instanceof HttpURLConnection) {
            ((HttpURLConnection) current).disconnect();
        }
    }
}
