package com.opera.android.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.chromium.base.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.Mapper;
import unnamed.NetworkSetup;
import unnamed.TaskExecutor;

/** Loads the icon of a site (its origin's /favicon.ico) for a sheet that shows the site. */
public final class SiteIconLoader {
    private SiteIconLoader() {
    }

    /**
     * One icon load, started when made: a GET of the site's favicon through the app's HTTP client,
     * on the executor's background thread, with the whole call limited to timeoutMs. The decoded
     * bitmap scaled to size x size, or null on any failure, goes to the callback on the main thread.
     */
    public static final class Request {
        public final String url;
        public final int size;
        public final Callback<Bitmap> callback;

        public Request(NetworkSetup network, String url, int size, TaskExecutor executor,
                Callback<Bitmap> callback, long timeoutMs) {
            this.url = url;
            this.size = size;
            this.callback = callback;
            final OkHttpClient client = network.clientProvider.get().newBuilder()
                    .callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
            executor.submitMain((Mapper<Void, Void>) unused -> {
                final Bitmap bitmap = fetch(client);
                MainThread.mainHandler.post(() -> this.callback.onResult(bitmap));
                return null;
            }).buildAndRun(null);
        }

        private Bitmap fetch(OkHttpClient client) {
            try {
                Uri site = Uri.parse(url);
                if (site.getScheme() == null || site.getAuthority() == null) {
                    return null;
                }
                String iconUrl = new Uri.Builder().scheme(site.getScheme()).authority(site.getAuthority())
                        .path("/favicon.ico").build().toString();
                try (Response response = client.newCall(new okhttp3.Request.Builder().url(iconUrl).build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        return null;
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                    return bitmap == null || size <= 0 ? bitmap : Bitmap.createScaledBitmap(bitmap, size, size, true);
                }
            } catch (Exception e) {
                return null;
            }
        }
    }
}
