/*
 * Turns the HTTP response of a wallpaper list request into a result for a
 * NetworkWallpaperSource.FetchListener. On a successful status it reads the body, parses it with
 * NetworkWallpaperSource.parseList and posts the items to the main thread. When saveToCache is
 * set, it also writes the raw body to the owner's fallback file. A network error, an unsuccessful
 * status or unparsable data instead hands the listener to a task posted on the owner's background
 * scheduler.
 */
package com.opera.android.wallpaper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;

import com.opera.android.utilities.MainThread;

import unnamed.Article;
import unnamed.DispatchRunnable2;
import unnamed.FileUtils;
import unnamed.ResponseCallback2;
import unnamed.ResumeTask;
import unnamed.TimerCallback;
import unnamed.Call;

public final class NetworkFetchCallback implements ResponseCallback2 {
    public final NetworkWallpaperSource owner;
    public final NetworkWallpaperSource.FetchListener listener;
    /**
     * When true, a successfully parsed body is also written to the owner's fallback file;
     * requestItems passes true when it enqueues this callback directly.
     */
    public final boolean saveToCache;

    public NetworkFetchCallback(NetworkWallpaperSource owner, NetworkWallpaperSource.FetchListener listener, boolean saveToCache) {
        this.owner = owner;
        this.listener = listener;
        this.saveToCache = saveToCache;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        owner.scheduler.postOnBackground(new TimerCallback(listener, 10))
                .buildAndRun(null);
    }

    @Override
    public void onResponse(Call call, Article response) throws IOException {
        if (response.isSuccessful()) {
            try {
                // try-with-resources closes the body after it has been read, even when parsing
                // throws.
                try (okhttp3.ResponseBody body = response.body) {
                    String data = body.string();
                    // parseList skips entries rejected with IllegalArgumentException, but a
                    // JSONException from any entry or from a non-array body aborts the whole list
                    // and lands in the catch below.
                    ArrayList<WallpaperSource> items = NetworkWallpaperSource.parseList(data);
                    // The items are posted before the cache write, so the listener gets them even
                    // if writing fails.
                    MainThread.post(new DispatchRunnable2(listener, 20, items));

                    // The write happens only after parsing succeeded, so a body that cannot be
                    // parsed is never cached.
                    if (saveToCache) {
                        NetworkWallpaperSource source = owner;
                        File cacheFile = source.fallbackFile;
                        File directory = source.cacheDir;

                        try {
                            if (!directory.exists()) {
                                directory.mkdirs();
                            }

                            FileUtils.writeAllBytes(cacheFile, data.getBytes(StandardCharsets.UTF_8));
                        } catch (IOException ex) {
                            // A failed write deletes the file, so no partially written list is
                            // left behind.
                            cacheFile.delete();
                        }
                    }
                }
            } catch (JSONException | IllegalArgumentException ex) {
                owner.scheduler.postOnBackground(new ResumeTask(listener, 10))
                        .buildAndRun(null);
            }
        } else {
            // This branch never reads the body, so the response is closed explicitly.
            response.close();
            owner.scheduler.postOnBackground(new ResumeTask(listener, 10))
                    .buildAndRun(null);
        }
    }
}
