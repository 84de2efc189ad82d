package com.opera.android.crashhandler;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * Sends one crash report as a multipart form: open, writeFields, finish, then close.
 */
public final class CrashUploader implements Closeable {
    public final CrashReporter reporter;
    public final String boundary = UUID.randomUUID().toString();
    public HttpURLConnection connection;
    public OutputStream out;

    public CrashUploader(CrashReporter reporter) {
        this.reporter = reporter;
    }

    public final void open(URL url) throws IOException {
        connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        out = connection.getOutputStream();
    }

    public final void writeFields(Map<?, ?> fields) throws IOException {
        for (Map.Entry<?, ?> entry : fields.entrySet()) {
            write("--" + boundary + "\r\n");
            write("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
            write(entry.getValue() + "\r\n");
        }
    }

    /** Ends the form; a response other than 2xx fails. */
    public final void finish() throws IOException {
        write("--" + boundary + "--\r\n");
        out.flush();
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) throw new IOException("Crash upload failed: " + code);
    }

    private void write(String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final void close() {
        if (connection != null) connection.disconnect();
    }
}
