package unnamed;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a token to the configured endpoint once: DispatchCallback8 kind 10 marks it started on the
 * first non-empty token and builds the UploadTask, which sends it.
 */
public final class TokenUploader {
    /** The endpoint the token is POSTed to. */
    public final String config;
    public boolean started;

    public TokenUploader(String config) {
        this.config = config;
    }

    /** One upload: POSTs the token as the request body, off the calling thread. */
    public final class UploadTask implements Runnable {
        public final String url;
        public final String token;

        public UploadTask(String url, String token) {
            this.url = url;
            this.token = token;
            AsyncTask.THREAD_POOL_EXECUTOR.execute(this);
        }

        @Override
        public final void run() {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(token.getBytes(StandardCharsets.UTF_8));
                }
                // A failed upload is not retried: started stays set, as the caller expects.
                connection.getResponseCode();
            } catch (IOException | RuntimeException e) {
                // Nothing to report to: the caller does not wait for the upload.
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
