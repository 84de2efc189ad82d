package unnamed;

import android.graphics.Bitmap;

import com.opera.android.favorites.SpeedDialDataFetcher;
import com.opera.api.Callback;

import org.chromium.content_public.browser.WebContents;

/**
 * The speed-dial icon fetch's timed request result (SpeedDialDataFetcher, endpoint path): the
 * fetched bitmap, or null on failure or timeout, is finished and handed on exactly as the native
 * path's finalizeAndSetIcon does.
 */
public final class ContentCallback implements Callback<Bitmap> {
    public final SpeedDialDataFetcher fetcher;
    public final WebContents webContents;

    public ContentCallback(SpeedDialDataFetcher fetcher, WebContents webContents) {
        this.fetcher = fetcher;
        this.webContents = webContents;
    }

    @Override
    public final void onResult2(Bitmap bitmap) {
        fetcher.finalizeAndSetIcon(bitmap);
    }
}
