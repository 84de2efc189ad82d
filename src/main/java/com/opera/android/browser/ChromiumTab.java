/*
 * Adapts a ChromiumContent to the BrowserTab2 interface, mostly by handing each call to the
 * content, its navigation controller, its WebContents or a static N call. A static map registers
 * every constructed tab under its content's navigationId, so findById and getContentFor can get
 * from any Tab2 back to this wrapper, and destroy removes that entry. The constructor installs a
 * CloseFocusHandler as the content's container and a ContentEventForwarder observer that relays
 * content events to every registered BrowserTabListener. Popups opened by the page become new
 * ChromiumTabs with ids from the shared TabIdAllocator. ScreenshotTask reposts itself on the main
 * thread until navigation history has entries, then passes a bitmap sink to N.
 */
package com.opera.android.browser;

import J.N;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.browser.BrowserTab2.BrowserTabListener;
import com.opera.android.browser.BrowserTab2.TabMarker;
import com.opera.android.browser.chromium.BitmapSinkImpl;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.chromium.NavigationStats;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.favorites.SpeedDialDataFetcher;
import com.opera.android.webapps.AddToHomescreenDataFetcher;
import com.opera.android.webapps.AddToHomescreenDialog;
import com.opera.api.Callback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;

import unnamed.BitmapSink;
import unnamed.CallbackWrapper;
import unnamed.ColorCallbackBase;
import unnamed.DialogQueues;
import unnamed.ClientProvider;
import unnamed.ObjectUtils;
import unnamed.NativeFindInPageHandler;
import unnamed.ProgressTicker;
import unnamed.RetryableError;
import unnamed.SettingKey;
import unnamed.ServiceEndpoint;
import unnamed.SparseArrayHolder;
import unnamed.SwitchingCallbackAdapter;
import unnamed.SwitchingCallbackAdapter2;
import unnamed.CancelableTask;
import unnamed.TranslationRequest;
import unnamed.TranslationRequestImpl;
import unnamed.UriCallback;
import unnamed.WebContentsNavigationHistory;
import unnamed.NotificationHandler;

public final class ChromiumTab implements BrowserTab2 {
    /**
     * Registry of live tabs keyed by content.navigationId, filled by the constructor and emptied
     * per tab by destroy; it is a plain static HashMap shared by all instances, so constructing a
     * second tab with an id already present replaces the earlier entry.
     */
    public static final HashMap<Integer, ChromiumTab> tabsById = new HashMap<>();

    /**
     * The wrapped content; every accessor below reads from or forwards to it, and it stays the
     * same object for the life of this tab.
     */
    public final ChromiumContent content;
    /**
     * Kept so popups created by this tab draw their ids and their content from the same allocator
     * and session store.
     */
    public final TabIdAllocator idAllocator;
    /**
     * Receives every event relayed by ContentEventForwarder; addListener and removeListener are
     * the only writers in this file.
     */
    public final ObserverList<BrowserTabListener> listeners = new ObserverList<>();
    /**
     * Set by onLoadError and reported by isCrashed; no code in this file clears it, so one failed
     * load keeps it true.
     */
    public boolean loadFailed;
    /**
     * Read by CloseFocusHandler; while it is null, close and focus requests from the content do
     * nothing.
     */
    public TabMarker host;

    /**
     * The order matters: navigationId is assigned before tabsById.put reads it, so the tab is
     * registered under idIn and not under whatever id the content held before.
     */
    public ChromiumTab(TabIdAllocator tabIdAllocator, ChromiumContent content, int idIn) {
        this.content = content;
        this.idAllocator = tabIdAllocator;

        CloseFocusHandler closeFocusHandler = new CloseFocusHandler();
        content.container = closeFocusHandler;

        content.addObserver(new ContentEventForwarder());
        content.navigationId = idIn;
        content.selectionHelper.initialize();

        tabsById.put(content.navigationId, this);
    }

    /**
     * Returns null when no ChromiumTab is registered under the tab's id, for example after destroy
     * has run.
     */
    public static ChromiumTab findById(Tab2 article) {
        return tabsById.get(article.getId());
    }

    /**
     * Passes that null through, so callers get null content for an unregistered tab instead of an
     * exception.
     */
    public static ChromiumContent getContentFor(Tab article) {
        ChromiumTab chromiumTab = findById(article);
        return chromiumTab != null ? chromiumTab.content : null;
    }

    @Override
    public final void setDelegate(RetryableError tabStripFragment) {
        this.content.loadNavigation(tabStripFragment);
    }

    @Override
    public final void addListener(BrowserTabListener topSitesManager) {
        this.listeners.addObserver(topSitesManager);
    }

    @Override
    public final void removeListener(BrowserTabListener listener) {
        this.listeners.removeObserver(listener);
    }

    @Override
    public final boolean isSecure() {
        return this.content.loadTracker.started;
    }

    @Override
    public final boolean isPrivate() {
        return this.content.isPrivate;
    }

    @Override
    public final boolean isPinned() {
        WebContentsWrapper chromium = this.content;
        // Returns false once the content is destroyed, without touching its navigation controller;
        // isClosed below uses the same guard.
        return !chromium.isDestroyed() && chromium.getNavigationController().isPinned();
    }

    @Override
    public final void reload() {
        this.content.reload(true);
    }

    @Override
    public final void stop2() {
        this.content.reload(true);
    }

    @Override
    public final void goBack() {
        this.content.getNavigationController().b();
    }

    @Override
    public final boolean canGoBack() {
        return this.content.navigationCommitted;
    }

    @Override
    public final void goForward() {
        this.content.reload(false);
    }

    @Override
    public final void close2() {
        this.content.resume();
    }

    @Override
    public final boolean handleUri(Uri uri, UriCallback browserFragmentHelper) {
        String url;
        if ("file".equals(uri.getScheme())) {
            url = uri.getPath();
        } else {
            url = uri.toString();
        }
        return N.MQ210P2s(this.content.getWebContents(), url, browserFragmentHelper);
    }

    @Override
    public final void stopLoading() {
        // Does nothing on destroyed content; setZoom and onPause guard their controller calls the
        // same way.
        WebContentsWrapper chromium = this.content;
        if (!chromium.isDestroyed()) {
            chromium.getNavigationController().stopLoading();
        }
    }

    @Override
    public final void saveState() {
        this.content.refreshNative();
    }

    @Override
    public final boolean isClosed() {
        WebContentsWrapper chromium = this.content;
        return !chromium.isDestroyed() && chromium.getNavigationController().isClosed();
    }

    @Override
    public final NavigationStats getChromiumView() {
        return this.content.statsHub;
    }

    /**
     * The registry entry is removed first, while navigationId is still read from live content, so
     * findById stops returning this tab before the content is torn down.
     */
    @Override
    public final void destroy() {
        tabsById.remove(this.content.navigationId);
        this.content.destroy3();
    }

    @Override
    public final boolean isShowingErrorPage() {
        return N.MKZFebr4(this.content.getWebContents());
    }

    @Override
    public final boolean isActive() {
        return this.content.getUseDesktopUserAgent();
    }

    @Override
    @SuppressLint("VisibleForTests")
    public final int getProgress() {
        // If the index from the controller is negative, such as -1, this returns 0 without reading
        // an entry; otherwise it returns field b of the entry at that index.
        NavigationController controller = this.content.getWebContents().getNavigationController();
        int currentIndex = controller.r();
        return currentIndex >= 0 ? controller.a(currentIndex).b : 0;
    }

    @Override
    public final void setZoom(int i) {
        WebContentsWrapper chromium = this.content;
        if (!chromium.isDestroyed()) {
            chromium.getNavigationController().setZoom(i);
        }
    }

    @Override
    public final void resume() {
        ChromiumContent chromium = this.content;
        // A zero handle means there is no native side to call, so the N call is skipped; isMuted
        // checks the handle the same way.
        long handle = chromium.nativeHandle;
        if (handle != 0) {
            N.Mdf6obpF(handle);
        }
    }

    @Override
    public final void runScript(Callback callback, String url, boolean topSitesOnly) {
        // The callback gets null at once when the content is destroyed or when the N check on the
        // contents is true; only otherwise is a SpeedDialDataFetcher built, with the wrapped
        // callback, the large icon size and the site icon config.
        WebContentsWrapper chromium = this.content;
        if (chromium.isDestroyed()) {
            callback.onResult2(null);
            return;
        }
        WebContents contents = chromium.getWebContents();
        Context context = chromium.getView().getContext();
        CallbackWrapper resultCallback = new CallbackWrapper(callback);
        int iconSize = FavoritesStore.getLargeIconSize(context);
        ServiceEndpoint iconConfig = ClientProvider.siteIconConfig(context);
        if (!N.M4P_efwZ(contents)) {
            // The fetcher is not stored here; the wrapped callback is handed to it.
            new SpeedDialDataFetcher(contents, url, topSitesOnly, context, iconSize, iconConfig, resultCallback);
        } else {
            callback.onResult2(null);
        }
    }

    @Override
    public final int getId() {
        return this.content.navigationId;
    }

    @Override
    public final String getTitle() {
        return this.content.getTitle();
    }

    @Override
    public final String getUrl() {
        return this.content.getHost();
    }

    @Override
    public final NavigationHistory getHistory() {
        return new WebContentsNavigationHistory(this.content.getWebContents());
    }

    @Override
    public final CancelableTask scheduleTask(Runnable toggleCurrentCallback) {
        // getPermissionManager creates a TranslationRequestImpl when the content has none, and
        // this cast relies on the field holding that type.
        return ((TranslationRequestImpl) this.getPermissionManager()).schedule(toggleCurrentCallback);
    }

    @Override
    public final boolean canScrollBy(int rx, int ry) {
        return N.M$0a8QHM(this.content.getWebContents(), rx, ry);
    }

    @Override
    public final String getReferrer() {
        return N.MA_5vIay(this.content.nativeHandle);
    }

    @Override
    public final boolean isFullscreen() {
        ChromiumContent chromium = this.content;
        return chromium.primaryFrameDone;
    }

    @Override
    public final String getEncoding() {
        return this.content.getUrlString();
    }

    /**
     * For the main page the callback receives null at once and no N call is made; otherwise N
     * receives the native handle and the callback.
     */
    @Override
    public final void captureThumbnail(Callback streamContents, boolean isMainPage) {
        if (isMainPage) {
            streamContents.onResult2(null);
        } else {
            ChromiumContent chromium = this.content;
            N.MGbhXOWD(chromium.nativeHandle, streamContents);
        }
    }

    @Override
    public final void setDesktopMode(boolean on) {
        this.content.setUseDesktopUserAgent(on);
    }

    @Override
    public final boolean isFrozen() {
        // True only when there is no render view and the tab is not private, so a private tab
        // never reports frozen.
        ChromiumContent chromium = this.content;
        return !chromium.hasRenderView && !chromium.isPrivate;
    }

    @Override
    public final void reloadNoCache() {
        this.content.getNavigationController().reloadNoCache();
    }

    @Override
    public final int getTabIndex() {
        // Returns 0 when there is no contents delegate or the tracker has not started; otherwise
        // it scales a 0..10000 value to a percentage, where a last tick of 100 counts as the full
        // 10000 (giving 100) and any other tick uses lastReported, e.g. 4567 * 100 / 10000 = 45 by
        // integer division.
        ChromiumContent chromium = this.content;
        if (chromium.contentsDelegate == null) return 0;
        ChromiumContent.LoadProgressTracker loadProgressTracker = chromium.loadTracker;
        if (!loadProgressTracker.started) return 0;
        final ProgressTicker ticker = loadProgressTracker.ticker;
        return (ticker.lastTickValue == 100 ? 10000 : ticker.lastReported) * 100 / 10000;
    }

    @Override
    public final void onPause() {
        WebContentsWrapper chromium = this.content;
        if (!chromium.isDestroyed()) {
            chromium.getNavigationController().onPause();
        }
    }

    @Override
    public final boolean setNavigationEnabled(boolean enabled) {
        return this.content.callbacks.shouldHideControls(this.content, enabled);
    }

    @Override
    public final boolean isMuted() {
        long handle = this.content.nativeHandle;
        return handle != 0 && N.MDuEexh7(handle);
    }

    @Override
    public final int getScrollY() {
        return N.MV0r1H9h(this.content.getWebContents());
    }

    @Override
    public final boolean fetchForms(final Callback<List<Map<String, String>>> callback) {
        // Always returns true; the forms arrive later through the callback handed to N.
        N.M30rDk55(this.content.getWebContents(), callback);
        return true;
    }

    @Override
    public final NativeFindInPageHandler getSecurityInfo() {
        return this.content.findInPageHandler;
    }

    @Override
    public final boolean isCrashed() {
        return this.loadFailed;
    }

    @Override
    public final void show() {
        this.content.pauseRendering();
    }

    @Override
    public final TranslationRequest getPermissionManager() {
        // Created lazily and cached on the content, so every call after the first returns the same
        // request object, and scheduleTask shares it.
        ChromiumContent chromium = this.content;
        if (chromium.translateRequest == null) {
            SwitchingCallbackAdapter2 switchingCallbackAdapter = new SwitchingCallbackAdapter2(chromium, 5);
            chromium.translateRequest = new TranslationRequestImpl(switchingCallbackAdapter, com.opera.android.utilities.MainThread.removeCallbacks, chromium.contentsParams);
        }
        return chromium.translateRequest;
    }

    @Override
    public final void loadWithOptions(boolean lazy, final Tab2.NavigationOptions options) {
        // Runs the task at once on the calling thread, passing content.navigationIndex as the code
        // later handed to N with the sink.
        new ScreenshotTask(options, this.content.navigationIndex).run();
    }

    @Override
    public final void clearSelection() {
        this.content.getWebContents().stop();
    }

    @Override
    public final void addToHomeScreen() {
        WebContentsWrapper chromium = this.content;
        // The dialog is queued only when the N check on the WebContents is false; the data fetcher
        // and the dialog get the same WebContents.
        if (!N.MTNh09NL(chromium.getWebContents())) {
            BrowserActivity2 activity = chromium.getActivity();
            DialogQueues.get(activity).enqueue(new AddToHomescreenDialog(
                    new AddToHomescreenDataFetcher(activity, chromium.getWebContents())));
        }
    }

    @Override
    public final PageSecurityInfo getLoadState() {
        ChromiumContent chromium = this.content;
        // Pairs the content's current security level with a snapshot of the SecurityInfo that N
        // returns for the native handle.
        return new PageSecurityInfo(chromium.getSecurityLevel(),
                new SecurityInfo.SnapshotInfo((SecurityInfo) N.MCHF1Vfr(chromium.nativeHandle)));
    }

    @Override
    public final boolean isInitialized() {
        return this.content.callbacks.canScrollContent(this.content);
    }

    @Override
    public final void setVisible(boolean isEnabled) {
        ChromiumContent chromium = this.content;
        // Set first so isFullscreen already reports the new state while the callbacks below run.
        chromium.primaryFrameDone = isEnabled;
        // Showing calls p0(1) and then pauseRendering; hiding calls Y3, then resume, and only then
        // p0(0), so the WebContents calls finish before any callback fires.
        if (isEnabled) {
            chromium.getWebContents().p0(1);
            chromium.pauseRendering();
        } else {
            chromium.getWebContents().Y3();
            chromium.resume();
            chromium.getWebContents().p0(0);
        }
        chromium.callbacks.onControlsChanged(chromium, isEnabled);
        // The host's container shows the content of the tab shown (another tab's content left it).
        if (isEnabled) chromium.callbacks.onContentShown(chromium); else chromium.callbacks.onContentHidden(chromium);
        // Only when shown, the handler registered under R.id.media_playback_notification, if any,
        // is updated with this tab's id; when none is registered nothing happens.
        if (isEnabled) {
            int tabId = chromium.navigationId;
            NotificationHandler handler =
                    SparseArrayHolder.sInstances.get(R.id.media_playback_notification);
            if (handler != null)
                handler.update(tabId);
        }
    }

    /**
     * Hands a screenshot sink to N once the tab's navigation history has entries; retryCount
     * counts how many times run has reposted itself.
     */
    public final class ScreenshotTask implements Runnable {
        public final int resultCode;
        public final Tab2.NavigationOptions callback;
        public int retryCount;

        public ScreenshotTask(Tab2.NavigationOptions navigationOptions, int activityResultCode) {
            this.callback = navigationOptions;
            this.resultCode = activityResultCode;
        }

        @Override
        public final void run() {
            ChromiumTab tab = ChromiumTab.this;
            // Closing the sink tells its owner that no result will come.
            if (tab.content.isDestroyed()) {
                this.callback.params.close();
                return;
            }
            // Retry a few times while the navigation history is still empty.
            if (((WebContentsNavigationHistory) tab.getHistory()).getEntryCount() == 0 && this.retryCount < 10) {
                com.opera.android.utilities.MainThread.postDelayed(this,
                        (long) ((this.retryCount = this.retryCount + 1) == 1 ? 0 : 20));
                return;
            }
            BitmapSink sink = this.callback.params;
            int code = this.resultCode;
            ChromiumContent content = tab.content;
            content.getClass();
            // Only a BitmapSinkImpl can be passed to N; a sink of any other type is closed instead
            // of filled.
            if (!(sink instanceof BitmapSinkImpl)) {
                sink.close();
            } else {
                N.M0CKWhDn(content.nativeHandle, (BitmapSinkImpl) sink, 0, 0, 0, code);
            }
        }
    }

    /**
     * Registered on the content by the constructor; each override walks the listener list in order
     * and forwards the event, dropping the ChromiumContent argument where one is given.
     */
    public final class ContentEventForwarder extends ColorCallbackBase {
        @Override
        public final void onFaviconChanged(long value) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onFaviconChanged(value);
            }
        }

        @Override
        public final void onSecurityInfoChanged(ChromiumContent c, PageSecurityInfo componentInfo) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onSecurityInfoChanged(componentInfo);
            }
        }

        @Override
        public final void onMessage(String p0, String p1) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onMessage(p0, p1);
            }
        }

        @Override
        public final void onContentDestroyed(ChromiumContent c) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onContentDestroyed();
            }
        }

        @Override
        public final void onLoadStarted() {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onLoadStarted();
            }
        }

        @Override
        public final void onPopupCreated(ChromiumContent c, WebContents web, WebContents popup) {
            // The value of web.S() is passed to sessionStore.create along with false and the popup
            // contents; the new ChromiumTab takes a freshly allocated id and registers itself in
            // tabsById through its constructor.
            ChromiumTab tab = ChromiumTab.this;
            TabIdAllocator allocator = tab.idAllocator;
            boolean isPrivate = web.S();
            int allocatedTabId = allocator.allocateTabId();
            ChromiumTab sibling = new ChromiumTab(allocator,
                    allocator.sessionStore.create(isPrivate, false, popup), allocatedTabId);

            Iterator<BrowserTabListener> it =
                    tab.listeners.iterator();

            while (it.hasNext()) {
                // Every listener receives the same new tab object.
                it.next().onPopupCreated(sibling);
            }
        }

        @Override
        public final void onNavigationCommitted(long timestampUs) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onNavigationCommitted(timestampUs);
            }
        }

        @Override
        public final void onVisibilityChanged(ChromiumContent c) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onVisibilityChanged();
            }
        }

        @Override
        public final void onNavigationStarted(ChromiumContent c, NavigationHandle handle) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onNavigationStarted(handle);
            }
        }

        @Override
        public final void onLoadError(ChromiumContent c, int errorCode, String uri, int flags) {
            // Set before any listener runs, so isCrashed already returns true inside onLoadError
            // callbacks.
            ChromiumTab.this.loadFailed = true;
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                BrowserTabListener listener = it.next();

                // Bit 0x1000000 becomes the last listener argument, the low byte is a result type,
                // and fatal holds unless that type is 3 or 6 or any of the top four bits is set;
                // e.g. flags 0x01000002 give fatal true and true, while 0x10000002 gives fatal
                // false.
                boolean outermostFrame = (0x1000000 & flags) != 0;
                int resultType = (flags & 255);
                boolean fatal = resultType != 3 && resultType != 6 && (0xf0000000 & flags) == 0;
                boolean removedNavigation = outermostFrame;

                listener.onLoadError(errorCode, uri, fatal, removedNavigation);
            }
        }

        @Override
        public final void onRenderProcessGone(ChromiumContent c) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onRenderProcessGone();
            }
        }

        @Override
        public final void onLanguageDetected(SettingKey key, boolean enabled) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                // Forwards this event to the listeners' onFullscreenChanged with the same key and
                // flag.
                it.next().onFullscreenChanged(key, enabled);
            }
        }

        @Override
        public final void onNavigationFinished(ChromiumContent chromiumTab, NavigationHandle urlString) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onNavigationFinished(urlString);
            }
        }

        @Override
        public final void onContentFocused(ChromiumContent chromiumTab) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onContentFocused();
            }
        }

        @Override
        public final void onDownloadRequested(String url, String fileName, String mimetype, String contentDisposition) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onDownloadRequested(url, fileName, mimetype, contentDisposition);
            }
        }

        @Override
        public final void onLoadFinished() {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onLoadFinished();
            }
        }

        @Override
        public final void onOverscroll(int x, int y) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onOverscroll(x, y);
            }
        }

        @Override
        public final void onWebContentsReleased() {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onWebContentsReleased();
            }
        }

        @Override
        public final void onProgressChanged(int i) {
            Iterator<BrowserTabListener> it =
                    ChromiumTab.this.listeners.iterator();

            while (it.hasNext()) {
                it.next().onProgressChanged(i);
            }
        }
    }

    /**
     * Installed as the content's container; it resolves host to its BrowserTab and that tab's
     * BrowserFragment, then asks the fragment's tabManager to close or activate the matching Tab.
     */
    public final class CloseFocusHandler implements ChromiumContent.Container {
        @Override
        public final void close() {
            TabMarker host = ChromiumTab.this.host;
            if (host == null) return;
            // The cast assumes host is a BrowserTab.TabMarkerImpl.
            BrowserTab browserTab = ((BrowserTab.TabMarkerImpl) host).outer;
            BrowserFragment fragment = browserTab.navigationTask.outer;
            Tab tab = fragment.tabManager.getTab(browserTab.getId());
            // Does nothing when the tab manager has no tab with that id.
            if (tab != null) fragment.tabManager.closeTab(tab);
        }

        @Override
        public final void focus() {
            TabMarker host = ChromiumTab.this.host;
            if (host == null) return;
            BrowserTab browserTab = ((BrowserTab.TabMarkerImpl) host).outer;
            BrowserFragment fragment = browserTab.navigationTask.outer;
            final Tab tab = fragment.tabManager.getTab(browserTab.getId());
            // As in close, a missing tab leaves the current selection unchanged.
            if (tab != null) fragment.tabManager.activateTab(tab);
        }
    }
}
