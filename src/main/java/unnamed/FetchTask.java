package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The ad fetch NewsFetcher queues on the TaskQueue: posts the JSON request body to the fetch URL
 * and hands the response text to its callback, or the HTTP status (-1 when no answer came) once
 * every attempt failed.
 */
public final class FetchTask extends FileTask {
    public final String url;
    public final String body;
    public final int flags;
    public final int attempts;
    public final ResponseCallback4 responseCallback;

    public FetchTask(String url, String body, int flags, int attempts, ResponseCallback4 responseCallback) {
        this.url = url;
        this.body = body;
        this.flags = flags;
        this.attempts = attempts;
        this.responseCallback = responseCallback;
        this.callback = this::execute;
    }

    public final void execute() {
        int error = -1;
        for (int attempt = 0; attempt < Math.max(1, attempts); attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            bytes.write(buffer, 0, n);
                        }
                    }
                    responseCallback.onResponse(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                    return;
                }
                error = code;
            } catch (IOException | RuntimeException e) {
                error = -1;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        responseCallback.onError(error);
    }
}
