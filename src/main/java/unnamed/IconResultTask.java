package unnamed;

import android.graphics.Bitmap;

import com.opera.android.webapps.AddToHomescreenDataFetcher;

/**
 * Hands the home-screen icon that IconLoadTask drew (off the UI thread) to the fetcher, on the UI
 * thread. fallback tells whether the icon was generated (a letter icon) rather than the page's own.
 */
public final class IconResultTask implements Runnable {
    public final AddToHomescreenDataFetcher dataFetcher;
    public final Bitmap icon;
    public final boolean fallback;

    public IconResultTask(AddToHomescreenDataFetcher dataFetcher, Bitmap icon, boolean fallback) {
        this.dataFetcher = dataFetcher;
        this.icon = icon;
        this.fallback = fallback;
    }

    @Override
    public final void run() {
        dataFetcher.onIconAvailable(icon);
    }
}
