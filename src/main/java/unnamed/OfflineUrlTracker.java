package unnamed;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.UrlMangler;

public final class OfflineUrlTracker extends EmptyTabObserver {

    public final ItemEventSource source;

    public OfflineUrlTracker(ItemEventSource updater) {
        source = updater;
    }

    @Override
    public final void onLoadingChanged(BrowserTab tab, boolean currentUrl, boolean isBackground) {
        // Only offline pages are handled; every other URL returns at once.
        if (!UrlMangler.isOffline(tab.getUrl())) {
            return;
        }
        String originalUrl = tab.getOriginalUrl();
        // The source must be an ImageCache; any other ItemEventSource throws ClassCastException.
        ImageCache imageCache = (ImageCache) source;
        // Runs on every loading change of an offline tab, so one page can queue several tasks.
        AppTask appTask = new AppTask(imageCache, 13, originalUrl);
        ChainedTask.Source<Void, Void> step = imageCache.executor.submitTask(appTask);
        ChainedTask loaderTask = TaskChains.wrap(step, step);
        imageCache.tasks.add(loaderTask);
    }
}
