/*
 * Fetches one URL over HTTP on the thread that runs it and posts the outcome to the measurement's
 * task executor. The executor is checked and prepared before any network work. Redirects are not
 * followed and the whole response body is read into memory. Every path ends in deliverResult,
 * which wraps the status, any IOException, the body and the headers in a DeliverResultTask posted
 * to the executor. Failures before a response arrive leave the status at 0 and the headers null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import com.google.android.gms.common.internal.Preconditions;

public final class HttpFetchTask implements Runnable {
    public final SharingWrapper callback;
    public final NoOpController owner;
    public final URL url;

    public HttpFetchTask(NoOpController owner, String userAgent, URL url, SharingWrapper callback) {
        this.owner = owner;
        Preconditions.checkNotNull(userAgent);
        this.url = url;
        this.callback = callback;
    }

    /**
     * Hands the result off to the executor instead of calling back directly, so the callback runs
     * wherever that executor runs its tasks; checkReady runs before each post.
     */
    public final void deliverResult(int statusCode, IOException callbackException, byte[] responseBody, Map<String, List<String>> headerFields) {
        TaskExecutor executor = ((AppMeasurement) owner.measurement).executor;
        AppMeasurement.checkReady(executor);
        executor.post(new DeliverResultTask(this, statusCode, callbackException, responseBody, headerFields));
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        Map<String, List<String>> headerFields = null;
        int statusCode = 0;
        byte[] responseBody;
        NoOpController noOpController = this.owner;
        TaskExecutor executor = ((AppMeasurement) noOpController.measurement).executor;
        AppMeasurement.checkReady(executor);
        // The executor is prepared before the connection opens; a failure here is thrown before
        // any result is delivered.
        executor.prepare();
        Object measurement = noOpController.measurement;
        try {
            URLConnection urlConnection = this.url.openConnection();
            // A URL whose scheme does not give an HttpURLConnection becomes an IOException, which
            // the catch below delivers with status 0.
            if (!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            connection = (HttpURLConnection) urlConnection;
            connection.setDefaultUseCaches(false);
            AppMeasurement appMeasurement = (AppMeasurement) measurement;
            appMeasurement.getClass();
            // The connect timeout is 60000 ms and the read timeout is 61000 ms, so a stalled
            // server ends in a timeout IOException that is delivered like any other I/O failure.
            connection.setConnectTimeout(60000);
            appMeasurement.getClass();
            connection.setReadTimeout(61000);
            // With redirects off, a 3xx response is delivered as it stands, with its own status
            // and headers.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            statusCode = connection.getResponseCode();
            headerFields = connection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // For HttpURLConnection, getInputStream throws on error statuses such as 404. The
                // status and headers read just above are then still delivered, together with the
                // exception.
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int bytesRead = inputStream.read(buffer);
                    // Reading stops at end of stream, when read returns -1; the loop also stops on
                    // a return of 0.
                    if (bytesRead <= 0) {
                        break;
                    }
                    outputStream.write(buffer, 0, bytesRead);
                }
                responseBody = outputStream.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            if (connection != null) {
                connection.disconnect();
            }
            deliverResult(statusCode, e, null, headerFields);
            return;
        } catch (Throwable e) {
            if (connection != null) {
                connection.disconnect();
            }
            deliverResult(statusCode, null, null, headerFields);
            throw e;
        }
        // Only the success path delivers the collected body, and it does so after disconnecting.
        connection.disconnect();
        deliverResult(statusCode, null, responseBody, headerFields);
    }
}
