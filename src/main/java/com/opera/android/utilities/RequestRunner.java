package com.opera.android.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;

import com.opera.api.Callback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.ServiceEndpoint;

/**
 * Requests that run off the main thread and answer on a handler.
 */
public final class RequestRunner {
    private RequestRunner() {
    }

    /**
     * Fetches the icon of a page from the site-icon service (SpeedDialDataFetcher's endpoint
     * path): a GET to the endpoint's host with the page URL and the wanted size, the endpoint's
     * key as the "Api-Key" header (as the app's other endpoint calls send it). The decoded
     * bitmap, or null on any failure, goes to the callback on the handler; when the answer is
     * not there within the time limit the callback gets null then and the late answer is
     * dropped. The callback is called once.
     */
    public static final class TimedRequest implements Runnable {
        public final ServiceEndpoint endpoint;
        public final String url;
        public final int size;
        public final Handler handler;
        public final Callback<Bitmap> callback;
        private boolean delivered;

        public TimedRequest(ServiceEndpoint endpoint, String url, int size, Handler handler,
                Callback<Bitmap> callback, long timeoutMs) {
            this.endpoint = endpoint;
            this.url = url;
            this.size = size;
            this.handler = handler;
            this.callback = callback;
            handler.postDelayed(() -> deliver(null), timeoutMs);
            new Thread(this, "RequestRunner").start();
        }

        @Override
        public final void run() {
            Bitmap bitmap = null;
            HttpURLConnection connection = null;
            try {
                Uri uri = new Uri.Builder().scheme("https").authority(endpoint.host)
                        .path("/v1/icon")
                        .appendQueryParameter("url", url)
                        .appendQueryParameter("size", Integer.toString(size))
                        .build();
                connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setRequestProperty("Api-Key", endpoint.apiKey);
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (Exception e) {
                bitmap = null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final Bitmap result = bitmap;
            handler.post(() -> deliver(result));
        }

        private void deliver(Bitmap bitmap) {
            if (delivered) {
                return;
            }
            delivered = true;
            callback.onResult(bitmap);
        }
    }
}
