/*
 * Tab observer that reacts when a tab showing an offline URL changes its loading state. It queues
 * a task on the offline page store for the tab's original URL and adds that task to the store's
 * task list.
 */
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
        // Tabs on any URL that is not offline are ignored.
        if (!UrlMangler.isOffline(tab.getUrl())) {
            return;
        }
        String originalUrl = tab.getOriginalUrl();
        // The source must be the OfflinePageManager; any other ItemEventSource throws ClassCastException.
        OfflinePageManager pages = (OfflinePageManager) source;
        AppTask appTask = new AppTask(pages, 13, originalUrl);
        ChainedTask.ChainBuilder<Void, Void> step = pages.dispatcher.postOnMain(appTask);
        ChainedTask loaderTask = Iterators.wrap(step, step);
        pages.tasks.add(loaderTask);
    }
}
