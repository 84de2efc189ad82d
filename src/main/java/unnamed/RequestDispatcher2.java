package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The ad SDK's queue of network fetches (NativeAdData): each submitted request is fetched off the
 * main thread, one at a time, and its listener gets the bytes, or its error listener the failure.
 */
public final class RequestDispatcher2 {
    public static final RequestDispatcher2 instance = new RequestDispatcher2();

    public final Executor executor = Executors.newSingleThreadExecutor();

    public final void submit(UrlRequest2 request) {
        executor.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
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
                if (request.listener != null) {
                    request.listener.onResponse(bytes.toByteArray());
                }
            } catch (IOException | RuntimeException e) {
                if (request.errorListener != null) {
                    request.errorListener.onError(e);
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
