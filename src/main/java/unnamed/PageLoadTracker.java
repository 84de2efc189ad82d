/*
 * Follows whether the current tab shows a page known to the article page store or news backend.
 * While such a page is attached, it drives the reader-mode bar, scroll-progress reporting and
 * LoadTask listener calls, and removes them again on detach. A tab observer reacts to navigations
 * and tab shows, and a tab-switch listener moves the page from the old tab to the new one.
 * attachPage and detachPage share currentTab, currentPage, pageActive and loadPending, and
 * detachPage does nothing unless a prior attachPage set pageActive. Detaching may also show the
 * interstitial ad queued for the page.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.BrowserActivity;
import com.opera.android._ads.AdLoader;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.LoadedAdListener;
import com.opera.android.articles.NoTouchRecyclerView;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.utilities.MainThread;

import java.util.Iterator;

import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.RenderCoordinatesImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;

public final class PageLoadTracker
{
    /**
     * Holds the lazily built readerModeView and the overlayAdjuster that attachPage creates and
     * detachPage tears down.
     */
    public final BrowserComponents articleManager;
    public final AdLoader adManager;
    public final BrowserActivity activity;
    public final ArticlePageStore pageStore;
    /**
     * Each LoadTask here receives onPageOpened, onPageShown, onLoadingChanged, onReadProgress and
     * onPageClosed in that lifecycle.
     */
    public final org.chromium.base.b<LoadTask> listeners = new org.chromium.base.b<>();

    private final EmptyTabObserver tabActivator = new EmptyTabObserver()
    {
        @Override
        public void onNavigationStarted(BrowserTab browserTab, NavigationHandle navigationHandle)
        {
            // Only navigations in the current tab with g set and c unset are handled. All others
            // leave the attached page untouched.
            if (browserTab != currentTab || !navigationHandle.g || navigationHandle.c)
                return;

            // With a page already attached and the handle's i set, listeners hear loading with
            // pending false and the page is detached, not reattached. closing is false, so any
            // queued ad for the page is dropped unshown.
            if (pageActive && hasCurrentPage() && navigationHandle.i) {
                if (!loadPending)
                    loadPending = true;
                notifyLoading(false);
                detachPage(false, true);
                return;
            }

            // displayAd is false only when the attached page's URL still equals the tab's display
            // URL, so a re-navigation to the same page keeps its queued ad; a pinned tab counts as
            // closing.
            boolean displayAd = !pageActive || !hasCurrentPage() || !currentPage.url.equals(currentTab.getDisplayUrl());
            detachPage(currentTab.isPinned(), displayAd);
            if (hasCurrentPage()) {
                attachPage();
            }
        }

        // The shown tab is not compared with currentTab; the bar is only re-shown when an overlay
        // adjuster exists and the bar is not already shown.
        @Override
        public void onTabShown(BrowserTab browserTab)
        {
            BrowserComponents components = articleManager;
            if (components.overlayAdjuster != null) {
                ReaderModeView bar = components.readerModeView;
                if (bar == null || !bar.shown) {
                    if (bar == null) {
                        components.readerModeView = new ReaderModeView(components.activity, components.eventSink, components.cookieStoreProvider);
                    }
                    ReaderModeView shownBar = components.readerModeView;
                    shownBar.shown = true;
                    shownBar.adapter.onChanged(new ArticleBarVisibilityEvent(true));
                    BottomOverlayAdjuster overlay = components.overlayAdjuster;
                    if (overlay != null) {
                        overlay.setOverlayVisible(true);
                    }
                }
            }
        }
    };

    private final TabManager.Listener tabSwitchObserver = new TabManager.Listener()
    {
        @Override
        public void onTabSwitched(Tab oldTab, Tab newTab)
        {
            // Detaching must come before currentTab changes, because detachPage reads the old
            // tab's web contents to take scrollListener off its gesture manager. closing is false,
            // so switching tabs never shows an ad.
            detachPage(false, true);
            currentTab = newTab;
            if (hasCurrentPage()) {
                attachPage();
                BrowserComponents components = articleManager;
                // The bar is shown only when the newly switched-to tab is active.
                if (components.overlayAdjuster != null && newTab.isActive()) {
                    ReaderModeView bar = components.readerModeView;
                    if (bar == null || !bar.shown) {
                        if (bar == null) {
                            components.readerModeView = new ReaderModeView(components.activity, components.eventSink, components.cookieStoreProvider);
                        }
                        ReaderModeView shownBar = components.readerModeView;
                        shownBar.shown = true;
                        shownBar.adapter.onChanged(new ArticleBarVisibilityEvent(true));
                        BottomOverlayAdjuster overlay = components.overlayAdjuster;
                        if (overlay != null) {
                            overlay.setOverlayVisible(true);
                        }
                    }
                }
            }
        }
    };

    /**
     * Set on tab switch; hasCurrentPage, attachPage and detachPage all dereference it, so it must
     * be set before a navigation reaches them.
     */
    public Tab currentTab;
    public boolean loadPending;
    /**
     * Read by detachPage for its ad lookup, so it must stay set until the ad step finishes; null
     * again after detach.
     */
    public FeedItemData currentPage;
    /**
     * Guards detachPage so teardown runs once per attach.
     */
    public boolean pageActive;
    public final ScrollProgressListener scrollListener = new ScrollProgressListener();

    /**
     * Registers both observers last, after the fields they read are assigned.
     * SwitchCallback5(this, 3) is the callback handed to the BrowserComponents.
     */
    public PageLoadTracker(
            BrowserActivity activity,
            TabManager tabManager,
            ArticlePageStore pageStore,
            BrowserEventSink articlesStore,
            SwitchProvider articlesProvider
    )
    {
        this.activity = activity;
        this.pageStore = pageStore;
        articleManager = new BrowserComponents(activity, articlesStore, new SwitchCallback5(this, 3), articlesProvider);
        adManager = activity.getAdsFacade().interstitialManager;

        tabManager.addTabObserver(tabActivator);
        tabManager.addListener(tabSwitchObserver);
    }

    /**
     * True only for a non-empty display URL that findPageInfo resolves.
     */
    public boolean hasCurrentPage()
    {
        String url = currentTab.getDisplayUrl();
        return !TextUtils.isEmpty(url) && findPageInfo(url) != null;
    }

    /**
     * Page store entries win; otherwise the news backend's createRequest builds the entry, and a
     * null URL or missing backend gives null.
     */
    public FeedItemData findPageInfo(String url)
    {
        if (url == null)
            return null;

        FeedItemData item = pageStore.pages.get(url);
        if (item != null)
            return item;

        HttpCookieStoreBase host = AppServices.getNews().getBackend();
        return host == null ? null : host.createRequest(url);
    }

    public void attachPage()
    {
        currentPage = findPageInfo(currentTab.getDisplayUrl());

        // The header and overlay are set up only while the tab is still loading. The label is
        // refreshed only when the title actually changed.
        if (currentTab.isLoading()) {
            WebContents webContents = ChromiumTab.getContentFor(currentTab).getWebContents();
            FeedItemData page = currentPage;
            BrowserComponents components = articleManager;
            if (components.readerModeView == null) {
                components.readerModeView = new ReaderModeView(components.activity, components.eventSink, components.cookieStoreProvider);
            }
            ReaderModeView bar = components.readerModeView;
            ArticleHeader header = bar.articleHeader;
            if (header != null) {
                String label = page.title;
                if (!TextUtils.equals(header.label, label)) {
                    header.label = label;
                    header.refresh();
                }
            }
            // Assigned unconditionally; detachPage is what removes the previous adjuster's
            // listeners and views.
            components.overlayAdjuster = new BottomOverlayAdjuster(webContents, bar);
        }

        // The open reason is how the tab was opened: by another app, or from a link.
        boolean external = currentTab.getSessionContext() == DeepLinkRouter.External;
        // Any session context other than External is reported as Link.
        DeepLinkRouter reason = external ? DeepLinkRouter.External : DeepLinkRouter.Link;
        for (LoadTask listener : listeners)
            listener.onPageOpened(currentPage, reason, currentTab.getReferrer());

        if (!loadPending) {
            loadPending = true;
        }
        notifyLoading(true);

        // detachPage hands the same scrollListener instance to l on this tab's gesture manager, so
        // both calls must see the same currentTab.
        GestureListenerManagerImpl.fromWebContents(ChromiumTab.getContentFor(currentTab).getWebContents()).b(scrollListener);

        for (LoadTask listener : listeners)
            listener.onPageShown();

        // Set last, so detachPage cannot run its teardown against a half-attached page.
        pageActive = true;
    }

    /**
     * closing allows the queued interstitial to be shown; displayAd consumes the page's queued ad
     * entry either way.
     */
    public void detachPage(boolean closing, boolean displayAd)
    {
        if (!pageActive)
            return;

        // Zeroed so the next page reports progress again from the start, since
        // onScrollStateChanged only notifies increases.
        scrollListener.maxProgress = 0;
        GestureListenerManagerImpl.fromWebContents(ChromiumTab.getContentFor(currentTab).getWebContents()).l(scrollListener);

        BrowserComponents components = articleManager;
        BottomOverlayAdjuster overlay = components.overlayAdjuster;
        // Teardown order: cancel any queued main-thread scroll task, zero margin and height,
        // destroy the navigation listener, remove the layout listener and the bar's container
        // view, unregister the overlay's scroll listener, then drop the adjuster.
        if (overlay != null) {
            ScrollAndShowRunnable pendingUpdate = overlay.scrollTask;
            if (pendingUpdate != null) {
                MainThread.cancel(pendingUpdate);
                overlay.scrollTask = null;
            }
            overlay.marginPx = 0;
            BottomOverlayAdjuster.LayoutRefresher scrollTracker = overlay.layoutRunnable;
            scrollTracker.lastHeight = 0;
            overlay.navigationListener.destroy();
            ReaderModeView bar = overlay.overlay;
            ((NoTouchRecyclerView) bar.views.recyclerContainer).removeOnLayoutChangeListener(overlay);
            overlay.container.removeView(bar.container);
            WebContents webContents = overlay.contents;
            GestureListenerManagerImpl.fromWebContents(webContents).l(overlay.scrollListener);
            ((WebContentsImpl) webContents).h.updateListeners.c(scrollTracker);
            components.overlayAdjuster = null;
        }
        ReaderModeView shownBar = components.readerModeView;
        // The bar is hidden, its adapter detached and destroyed, and the reference dropped, so the
        // next attach builds a fresh bar.
        if (shownBar != null && shownBar.shown) {
            BottomOverlayAdjuster currentOverlay = components.overlayAdjuster;
            if (currentOverlay != null) {
                ScrollAndShowRunnable pendingUpdate = currentOverlay.scrollTask;
                if (pendingUpdate != null) {
                    MainThread.cancel(pendingUpdate);
                    currentOverlay.scrollTask = null;
                }
                currentOverlay.marginPx = 0;
                currentOverlay.layoutRunnable.lastHeight = 0;
            }
            ReaderModeView bar = components.readerModeView;
            if (bar != null) {
                bar.shown = false;
                bar.adapter.onChanged(new ArticleBarVisibilityEvent(false));
                ((NoTouchRecyclerView) components.readerModeView.views.recyclerContainer).setAdapter(null);
                components.readerModeView.adapter.onDestroy();
                components.readerModeView = null;
            }
        }

        loadPending = false;

        // The queued entry is removed whenever displayAd is set. The ad is shown only when
        // closing, an entry existed, and canShow accepts that entry's level.
        if (displayAd) {
            AdLoader.Priority priority = pageStore.pendingAds.remove(currentPage.url);
            if (closing && priority != null) {
                AdLoader adLoader = adManager;
                int level = priority.level;
                if (adLoader.canShow(level)) {
                    ValueProvider<AdPlacements.Interstitial> placements = adLoader.placementProvider;
                    Ad2 ad = adLoader.pendingLoad;
                    // An unexpired loaded ad is consumed by clearing pendingLoad before being
                    // presented, so it cannot be shown twice.
                    if (ad != null && !ad.isExpired()) {
                        adLoader.pendingLoad = null;
                        AdPlacements.Interstitial placement = placements.get();
                        if (placement != null) {
                            adLoader.manager.reportAdShown(placement.type, placement.id, 0, false, false);
                            ad.listener = new LoadedAdListener(adLoader, placement);
                            adLoader.presenter.show(ad, placement, false);
                        }
                        adLoader.lastShowFailed = false;
                        adLoader.preloader.reset();
                        // A queued retry starts a fresh load only if the same level is still
                        // allowed.
                        if (adLoader.retryQueued) {
                            adLoader.retryQueued = false;
                            if (adLoader.canShow(level)) {
                                adLoader.load();
                            }
                        }
                        // Stops at the first listener that handles the shown ad
                        Iterator<AdLoader.Presenter> iterator = adLoader.listeners.iterator();
                        while (iterator.hasNext() && !iterator.next().present(activity, ad)) {
                        }
                    } else {
                        // The reported reason: an expired ad gives EXPIRED and is destroyed, a
                        // load in progress gives LOADING, and otherwise the last recorded failure
                        // is used, or NO_FILL when none was recorded.
                        AdFailureReason failureReason;
                        if (ad != null) {
                            failureReason = AdFailureReason.EXPIRED;
                            adLoader.pendingLoad.destroy();
                            adLoader.pendingLoad = null;
                        } else if (adLoader.loading) {
                            failureReason = AdFailureReason.LOADING;
                        } else {
                            failureReason = adLoader.lastFailure;
                            if (failureReason == null) {
                                failureReason = AdFailureReason.NO_FILL;
                            }
                        }
                        adLoader.lastShowFailed = true;
                        AdPlacements.Placement placement = placements.get();
                        if (placement != null) {
                            adLoader.manager.reportAdNotShown(placement.type, placement.id, 0, false, false, failureReason);
                        }
                    }
                }
            }
        }

        // Cleared only after the ad step, which needs its URL.
        currentPage = null;
        for (LoadTask listener : listeners)
            listener.onPageClosed();

        pageActive = false;
    }

    /**
     * Each listener gets the tab's live loading state together with the caller's pending flag.
     */
    public void notifyLoading(boolean pending)
    {
        for (LoadTask listener : listeners)
            listener.onLoadingChanged(currentTab.isLoading(), pending);
    }

    /**
     * Reports read progress to listeners only when it exceeds the best value seen since the last
     * detach.
     */
    public final class ScrollProgressListener extends ScrollStateListener
    {
        public int maxProgress;

        @Override
        public void onScrollStateChanged(int offset, int extent)
        {
            final WebContents webContents = ChromiumTab.getContentFor(currentTab).getWebContents();
            RenderCoordinatesImpl metrics = ((WebContentsImpl) webContents).h;
            // Zero or negative content height is skipped, which also keeps the division below from
            // dividing by zero.
            if (metrics.getContentHeight() <= 0)
                return;

            int contentHeight = metrics.getContentHeight();
            int scrolled = metrics.getScrolledHeight() * 10;
            // Read progress in percent, rounded to the nearest ten
            int progress = (contentHeight / 2 + scrolled) / contentHeight * 10;
            if (progress > maxProgress) {
                maxProgress = progress;
                for (LoadTask listener : listeners)
                    listener.onReadProgress(maxProgress);
            }
        }
    }
}
