/*
 * Obtains an icon bitmap for a speed dial entry and hands it to an IconCallback. The constructor
 * starts the fetch, either through a native call or through a timed request to a service endpoint.
 * Native code delivers a bitmap to finalizeAndSetIcon, which finishes it on a background
 * AsyncTask. There ShortcutHelper.resolveIcon is tried first; when it yields null, a coloured text
 * avatar can be drawn instead.
 */
package com.opera.android.favorites;

import J.N;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import com.opera.android.siteicons.URLColorTable;
import com.opera.android.utilities.MainThread;
import com.opera.android.utilities.RequestRunner;
import com.opera.android.webapps.ShortcutHelper;

import java.util.concurrent.TimeUnit;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

import unnamed.AppServices;
import unnamed.AsyncTaskRunner;
import unnamed.ContentCallback;
import unnamed.ServiceEndpoint;
import unnamed.TextAvatarDrawable;
import unnamed.AvatarText;

public class SpeedDialDataFetcher {
    public final IconCallback callback;
    public final Context context;
    public final String url;
    public final boolean useColorFallback;
    public final int favoriteId;
    public final int contentId;

    public interface IconCallback {
        void onIconReady(Bitmap icon);
    }

    public SpeedDialDataFetcher(WebContents webContents, String url, boolean useColorFallback,
                                Context context, int favoriteId, ServiceEndpoint serviceEndpoint,
                                IconCallback callback) {
        this.context = context;
        this.callback = callback;
        this.url = url;
        this.useColorFallback = useColorFallback;
        this.favoriteId = favoriteId;
        // Read once at construction; the background task uses this stored value.
        this.contentId = webContents.W0();

        if (serviceEndpoint == null) {
            N.MF7CqBEc(this, webContents, favoriteId);
        } else {
            // The request is given the main thread handler and a 3 second timeout (3000 ms).
            new RequestRunner.TimedRequest(serviceEndpoint, url, favoriteId,
                    MainThread.handler, new ContentCallback(this,  webContents),
                    TimeUnit.SECONDS.toMillis(3L));
        }
    }

    @CalledByNative
    public final void finalizeAndSetIcon(Bitmap bitmap) {
        // The bitmap work moves to a background thread, and the callback runs later in
        // onPostExecute on the main thread.
        AsyncTaskRunner.execute(new SpeedDialDataFetcher.FinalizerTask(bitmap), new Void[0]);
    }

    private class FinalizerTask extends AsyncTask<Void, Void, Bitmap> {
        private final Bitmap bitmap;
        FinalizerTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            Bitmap bitmap = ShortcutHelper.resolveIcon(favoriteId, contentId, context, this.bitmap);
            if (bitmap != null) {
                return bitmap;
            }
            // Without the fallback, a null icon is delivered as null.
            if (useColorFallback) {
                int faviconBackgroundColor = URLColorTable.lookupColor(url);
                TextAvatarDrawable d = new TextAvatarDrawable(AppServices.appContext, favoriteId, favoriteId, false, faviconBackgroundColor, AvatarText.forUrl(url));
                // The avatar, coloured by URL and labelled with text derived from the URL, is
                // drawn into a new ARGB_8888 bitmap sized from the drawable's fields.
                bitmap = Bitmap.createBitmap(d.height, d.width, Bitmap.Config.ARGB_8888);
                d.drawContent(new Canvas(bitmap));
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null callback drops the result; otherwise the bitmap, possibly null, is passed on
            // unchanged.
            if (SpeedDialDataFetcher.this.callback != null) {
                SpeedDialDataFetcher.this.callback.onIconReady(bitmap);
            }
        }
    }
}
