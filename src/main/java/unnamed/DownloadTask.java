package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One file to download (MiscCallbacks: the newer measurement script): a GET of the URL whose
 * bytes go to the listener; a failed download tells it nothing. type and priority are kept as
 * the maker gives them.
 */
public final class DownloadTask implements Runnable {
    public final String url;
    public final UrlRequest2.Listener listener;
    public final int type;
    public final int priority;

    public DownloadTask(String url, UrlRequest2.Listener listener, int type, int priority) {
        this.url = url;
        this.listener = listener;
        this.type = type;
        this.priority = priority;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            }
            listener.onResponse(bytes.toByteArray());
        } catch (IOException | RuntimeException e) {
            // A failed download leaves what was cached before.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
