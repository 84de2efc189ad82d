package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a script for the ad SDK (BackgroundTask4 kind 0: the measurement script) on the
 * executor it is handed to: the method (0 GET), the URL, and the listeners told the failure or
 * the downloaded bytes, as a UrlRequest2 of RequestDispatcher2.
 */
public final class ScriptDownloadTask implements Runnable {
    public final int method;
    public final String url;
    public final UrlRequest2.ErrorListener errorListener;
    public final UrlRequest2.Listener listener;

    public ScriptDownloadTask(int method, String url, UrlRequest2.ErrorListener errorListener, UrlRequest2.Listener listener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method == 1 ? "POST" : "GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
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
            errorListener.onError(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
