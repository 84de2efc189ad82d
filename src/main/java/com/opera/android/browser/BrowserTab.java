package com.opera.android.browser;

import J.N;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.OperaApplication;
import com.opera.android.bookmarks.BookmarkEditFragment;
import com.opera.android.bookmarks.SimpleBookmarkItem;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.chromium.NavigationStats;
import com.opera.android.ui.TabDialogQueue;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.NavigationHandle;

import unnamed.AddBookmarkFragment;
import unnamed.DeepLinkRouter;
import unnamed.DialogSource;
import unnamed.NativeFindInPageHandler;
import unnamed.RetryableError;
import unnamed.ScaleFactor;
import unnamed.SecurityLevel;
import unnamed.SettingKey;
import unnamed.StringChecker;
import unnamed.CancelableTask;
import unnamed.TranslationRequest;
import unnamed.UriCallback;

/**
 * A tab of the browser. It shows one page at a time: a live page (ChromiumTab) or, until the tab
 * is first made active, a page with no renderer that only keeps the history (TabNavigator). Page
 * calls go to that page, and the page's events reach the tab's observers.
 */
public class BrowserTab implements Tab, BrowserTab2.BrowserTabListener {

    public final TabFactory factory;
    public final BrowserFragment.FragmentCallbacksImpl navigationTask;
    public final TabDialogQueue dialogQueue;
    public final StringChecker urlChecker;
    public final BrowserFragment.PageCallbacksImpl pageCallbacks;
    public final DeepLinkRouter origin;
    public final TabMarkerImpl marker = new TabMarkerImpl();
    public final ObserverList<Tab.TabListener> observers = new ObserverList<>();
    public final boolean incognito;

    /** The page shown. */
    public BrowserTab2 impl;
    /** The tab manager's listener; it hears each event before the other observers. */
    public Tab.TabListener listener;
    /** The tab's own view, for pages the browser draws itself; null for web pages. */
    public BrowserTab3 nativePage;
    /** The navigation goToOffset queued; its callback runs it. */
    public PendingLoad pendingLoad;
    public boolean active;
    /** Set while a pause has hidden the page of the active tab. */
    private boolean pausedHidden;
    public boolean loading;
    public boolean closed;
    public boolean destroyed;
    public long lastActiveTime = -1L;
    public String title = "";

    public BrowserTab(TabFactory factory, BrowserTab2 impl,
                      BrowserFragment.FragmentCallbacksImpl fragmentCallbacks, TabDialogQueue dialogQueue,
                      StringChecker urlChecker, BrowserFragment.PageCallbacksImpl pageCallbacks,
                      DeepLinkRouter origin) {
        this.factory = factory;
        this.navigationTask = fragmentCallbacks;
        this.dialogQueue = dialogQueue;
        this.urlChecker = urlChecker;
        this.pageCallbacks = pageCallbacks;
        this.origin = origin;
        this.incognito = impl instanceof TabNavigator
                ? ((TabNavigator) impl).incognito
                : impl instanceof ChromiumTab && ((ChromiumTab) impl).content.isPrivate;
        attach(impl);
    }

    /** Tags a page as shown by a tab; the page's container finds the tab through it. */
    public final class TabMarkerImpl implements BrowserTab2.TabMarker {
        public final BrowserTab outer = BrowserTab.this;
    }

    /** A navigation through the history that waits until its callback runs it. */
    public final class PendingLoad {
        public final int offset;

        public PendingLoad(int offset) {
            this.offset = offset;
        }

        public final void execute() {
            if (pendingLoad == this) {
                pendingLoad = null;
            }
            navigateBy(offset);
        }
    }

    private void attach(BrowserTab2 page) {
        impl = page;
        page.addListener(this);
        if (page instanceof ChromiumTab) {
            ((ChromiumTab) page).host = marker;
            // The page's dialogs (script dialogs, permissions, passwords) queue for this tab, as a web app's do.
            ((ChromiumTab) page).content.dialogDelegate = new unnamed.TabDialogDelegate(this, dialogQueue);
        }
    }

    private void detach() {
        BrowserTab2 page = impl;
        page.removeListener(this);
        if (page instanceof ChromiumTab) {
            ((ChromiumTab) page).host = null;
        }
    }

    /** The live page, or null while the tab has none. */
    public final ChromiumContent getContent() {
        return impl instanceof ChromiumTab ? ((ChromiumTab) impl).content : null;
    }

    /**
     * Gives the tab a live page in place of the page with no renderer; the live page loads the
     * entry that was current.
     */
    public final void ensureLive() {
        if (!(impl instanceof TabNavigator) || destroyed) {
            return;
        }
        TabNavigator lazy = (TabNavigator) impl;
        String url = lazy.history.getEntryCount() > 0 ? lazy.getUrl() : null;
        TabIdAllocator ids = factory.browserHost;
        ChromiumContent content = ids.sessionStore.create(incognito, false, null);
        ChromiumTab live = new ChromiumTab(ids, content, lazy.getId());
        detach();
        lazy.destroy();
        attach(live);
        if (url != null) {
            live.setDelegate(new RetryableError(url));
        }
        notifyReplaced();
    }

    /**
     * Drops the live page and keeps its history in a page with no renderer, which gives the page
     * back when the tab is next made active.
     */
    public final void discard() {
        if (!(impl instanceof ChromiumTab) || active || destroyed) {
            return;
        }
        BrowserTab2 live = impl;
        TabNavigator lazy = new TabNavigator(factory.browserHost, live.getId(), live.getHistory(), incognito, true);
        detach();
        live.destroy();
        attach(lazy);
        for (Tab.TabListener observer : listeners()) {
            observer.onTabDiscarded(this);
        }
        notifyReplaced();
    }

    private void notifyReplaced() {
        for (Tab.TabListener observer : listeners()) {
            observer.onTabReplaced(this, this);
        }
    }

    /** The manager's listener first, then the other observers. */
    private List<Tab.TabListener> listeners() {
        ArrayList<Tab.TabListener> all = new ArrayList<>();
        if (listener != null) {
            all.add(listener);
        }
        for (Tab.TabListener observer : observers) {
            all.add(observer);
        }
        return all;
    }

    public final void setListener(Tab.TabListener listener) {
        this.listener = listener;
    }

    /** Loads a page in this tab. */
    public final void loadUrl(RetryableError params) {
        setDelegate(params);
    }

    public final void setDelegate(RetryableError params) {
        impl.setDelegate(params);
    }

    @Override
    public final void loadUrl(String url) {
        loadUrl(new RetryableError(url));
    }

    /** An active tab is the one shown; it gets a live page. */
    public final void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        if (active) {
            lastActiveTime = System.currentTimeMillis();
            ensureLive();
            for (Tab.TabListener observer : listeners()) {
                observer.onTabSelected(this);
            }
        }
        pausedHidden = false;
        impl.setVisible(active);
        if (nativePage != null) {
            if (active) {
                nativePage.show();
            } else {
                nativePage.hide();
            }
        }
    }

    /**
     * The tab's own page follows its address: an operaui:// address whose host has a page in the
     * fragment's registry (the start page) is shown by that page, made afresh when the address
     * changes; any other address drops it. A private tab shows the host's private page
     * ("private_" + host) where there is one.
     */
    public final void updateNativePage() {
        String url = getUrl();
        Uri uri = url != null ? Uri.parse(url) : null;
        unnamed.ProviderEntry entry = uri != null && "operaui".equals(uri.getScheme()) && uri.getHost() != null
                ? pageCallbacks.entries.getOrDefault(isIncognito() ? "private_" + uri.getHost() : uri.getHost(),
                        pageCallbacks.entries.get(uri.getHost())) : null;
        if (nativePage != null && entry != null && url.equals(nativePage.getUrl())) {
            return;
        }
        if (nativePage != null) {
            nativePage.destroy();
            nativePage = null;
        }
        if (entry != null) {
            nativePage = entry.factory.createTab(uri, active, null);
            if (active) {
                nativePage.show();
            }
        }
    }

    /** Goes this many entries back (negative) or forward in the history. */
    public final void navigateBy(int offset) {
        ChromiumContent content = getContent();
        if (content != null && !content.isDestroyed()) {
            NavigationController controller = content.getNavigationController();
            controller.p(controller.r() + offset);
        } else {
            impl.setZoom(offset);
        }
    }

    /**
     * Queues a move through the history; the callback runs when the caller is ready, and running
     * pendingLoad then moves.
     */
    public final void goToOffset(int offset, Runnable callback) {
        pendingLoad = new PendingLoad(offset);
        MainThread.post(callback);
    }

    @Override
    public final boolean canGoForward() {
        NavigationHistory history = getHistory();
        return history != null && history.getCurrentEntryIndex() + 1 < history.getEntryCount();
    }

    @Override
    public final Tab getImpl() {
        return this;
    }

    @Override
    public final boolean isNativePage() {
        return getTabView() != null;
    }

    @Override
    public final void pause(boolean hidden) {
        // (BrowserTab2.onPause is the page's step forward, as TabNavigator's says: a pause doesn't navigate.)
        if (hidden) {
            pausedHidden = true;
            impl.setVisible(false);
        }
    }

    @Override
    public final void stopLoading() {
        impl.stopLoading();
    }

    /** Shows the page in reader mode, or the original page when reader mode is on. */
    @Override
    public final void toggleReaderMode() {
        String url = getUrl();
        if (BrowserUtils.isReaderModeUrl(url)) {
            String original = UrlMangler.getExternalUrl(url);
            if (original != null) {
                loadUrl(original);
            }
            return;
        }
        ensureLive();
        ChromiumContent content = getContent();
        if (content != null && !content.isDestroyed()) {
            loadUrl(content.buildReaderModeUrl(url, Uri.parse(url).getPath()));
        }
    }

    /** Adds the page to the speed dial. */
    @Override
    public final void addToSpeedDial() {
        Context context = getContext();
        if (context != null) {
            OperaApplication.fromContext(context).getFavoritesStore().addFavorite(getTitle(), getUrl());
        }
    }

    /** Opens the dialog that adds the page to the bookmarks. */
    @Override
    public final void addToBookmarks() {
        // The dialog is shown through the activity's fragment controller, which the application context lacks.
        Activity context = getActivity();
        if (context == null) {
            return;
        }
        AddBookmarkFragment fragment = new AddBookmarkFragment();
        BookmarkEditFragment.openDialog(SimpleBookmarkItem.create(-1L, getTitle(), getUrl()), null, true,
                fragment, DialogSource.DEFAULT);
        new FragmentRequest.Builder(fragment).show(context);
    }

    /** Saves the page for offline reading in the reading list. */
    @Override
    public final void addToReadingList() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        OperaApplication application = OperaApplication.fromContext(context);
        // Made on first use and kept by the application, as the offline pages' location picker makes it.
        if (application.offlinePageSaver == null) {
            application.offlinePageSaver = new unnamed.OfflinePageSaver(application.getNetworkLoader(), application.getSettingsManager());
        }
        if (application.offlinePageSaver != null) {
            application.offlinePageSaver.createPageDocument(context, this, getUrl(), getTitle(),
                    id -> {
                        if (id < 0) {
                            android.widget.Toast.makeText(context, R.string.reading_list_save_failed,
                                    android.widget.Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /** The page's printable that PrintableTab prints pages through; made by preparePrinting. */
    public org.chromium.printing.Printable printable;
    public boolean printingPrepared;

    /** Makes the tab's printable over its current content (PrintableTab does this on its first page request). */
    public final void preparePrinting(boolean prepared) {
        ChromiumContent content = getContent();
        Activity activity = getActivity();
        if (content == null || activity == null) {
            return;
        }
        printable = new unnamed.PrintAdapter(activity, content);
        printingPrepared = prepared;
    }

    /**
     * Draws the page into an image, which the activity's snapshot controller stores and opens in
     * the snapshot editor (SnapshotSaveTask); the editor's result opens the snapshot dialog.
     */
    @Override
    public final void takeSnapshot() {
        Activity activity = getActivity();
        ChromiumContent content = getContent();
        View view = content != null && !content.isDestroyed() ? content.getView() : null;
        if (!(activity instanceof com.opera.android.BrowserActivity) || view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(activity.getCacheDir(), "snapshot_" + System.currentTimeMillis() + ".png");
        boolean portrait = activity.getResources().getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        new unnamed.SnapshotSaveTask(((com.opera.android.BrowserActivity) activity).getSnapshotController(), file, getUrl(), portrait)
                .executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[] {bitmap});
    }

    private Activity getActivity() {
        return navigationTask != null ? navigationTask.outer.getActivity() : null;
    }

    private Context getContext() {
        Activity activity = getActivity();
        return activity != null ? activity.getApplicationContext() : null;
    }

    // Tab

    /** A snapshot of the history, from which the tab can be built again. */
    @Override
    public final SnapshotSource getState() {
        NavigationHistory history = getHistory();
        if (history == null || history.getEntryCount() == 0) {
            return null;
        }
        ArrayList<HistorySnapshot.HistoryEntry> entries = new ArrayList<>();
        for (int i = 0; i < history.getEntryCount(); i++) {
            NavigationEntry entry = history.getEntryAtIndex(i);
            String url = entry.getUrl() != null ? entry.getUrl() : "";
            entries.add(new HistorySnapshot.HistoryEntry(url,
                    entry.getOriginalUrl() != null ? entry.getOriginalUrl() : url,
                    entry.getTitle() != null ? entry.getTitle() : "",
                    entry.isUserInitiated(), entry.getPageState(), entry.getPostData()));
        }
        return new HistorySnapshot(history.getCurrentEntryIndex(), getId(), entries);
    }

    @Override
    public final boolean isClosed2() {
        return closed;
    }

    @Override
    public final boolean isLoading() {
        return loading;
    }

    @Override
    public final void addObserver(Tab.TabListener listener) {
        observers.addObserver(listener);
    }

    @Override
    public final void removeObserver(Tab.TabListener listener) {
        observers.removeObserver(listener);
    }

    /** The tab behind this one: the tab itself. */
    @Override
    public final Tab getSessionData() {
        return this;
    }

    /** The URL the tab shows. */
    @Override
    public final String getUserAgent() {
        return getUrl();
    }

    @Override
    public final String getOriginalUrl() {
        NavigationHistory history = getHistory();
        if (history == null || history.getCurrentEntryIndex() < 0) {
            return getUrl();
        }
        String original = history.getEntryAtIndex(history.getCurrentEntryIndex()).getOriginalUrl();
        return original != null ? original : getUrl();
    }

    @Override
    public final String getUrl2() {
        return getUrl();
    }

    @Override
    public final ScaleFactor getScaleFactor() {
        BrowserTab3 view = getTabView();
        return view != null ? view.getScaleFactor() : ScaleFactor.TRANSPARENT;
    }

    @Override
    public final BrowserTab3 getTabView() {
        return nativePage;
    }

    @Override
    public final void setLastActive(long epochTime) {
        lastActiveTime = epochTime;
    }

    @Override
    public final long getLastActiveTime() {
        return lastActiveTime;
    }

    @Override
    public final String getTitle2() {
        return getTitle();
    }

    @Override
    public final boolean isIncognito() {
        return incognito;
    }

    @Override
    public final DeepLinkRouter getSessionContext() {
        return origin;
    }

    @Override
    public final SecurityLevel getSecurityState() {
        return getLoadState().level;
    }

    @Override
    public final boolean isPinned2() {
        return impl.isFullscreen();
    }

    @Override
    public final boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public final String getReferrer2() {
        return impl.getReferrer();
    }

    @Override
    public final String getDisplayUrl() {
        return BrowserUtils.getDisplayString(getUrl());
    }

    // Tab2

    @Override
    public final boolean isFrozen() {
        return impl.isFrozen();
    }

    @Override
    public final boolean isCrashed() {
        return impl.isCrashed();
    }

    @Override
    public final void runScript(Callback callback, String script, boolean untrusted) {
        impl.runScript(callback, script, untrusted);
    }

    /** A secure tab is a private one: it is not saved and its screen is not captured. */
    @Override
    public final boolean isSecure() {
        return incognito;
    }

    @Override
    public final boolean handleUri(Uri uri, UriCallback params) {
        return impl.handleUri(uri, params);
    }

    @Override
    public final void addToHomeScreen() {
        impl.addToHomeScreen();
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final void resume() {
        pausedHidden = false;
        impl.resume();
    }

    @Override
    public final NativeFindInPageHandler getSecurityInfo() {
        return impl.getSecurityInfo();
    }

    @Override
    public final String getReferrer() {
        return impl.getReferrer();
    }

    @Override
    public final void clearSelection() {
        impl.clearSelection();
    }

    @Override
    public final CancelableTask scheduleTask(Runnable task) {
        return impl.scheduleTask(task);
    }

    @Override
    public final int getScrollY() {
        return impl.getScrollY();
    }

    @Override
    public final String getEncoding() {
        return impl.getEncoding();
    }

    @Override
    public final boolean isFullscreen() {
        return impl.isFullscreen();
    }

    @Override
    public final void captureThumbnail(Callback callback, boolean useWebThumbnail) {
        impl.captureThumbnail(callback, useWebThumbnail);
    }

    @Override
    public final boolean isInitialized() {
        // A tab showing its own page shows no web contents.
        return nativePage == null && impl.isInitialized();
    }

    @Override
    public final NavigationHistory getHistory() {
        return impl.getHistory();
    }

    @Override
    public final boolean isPrivate() {
        return isIncognito();
    }

    @Override
    public final boolean isPinned() {
        return impl.isPinned();
    }

    @Override
    public final boolean canGoBack() {
        NavigationHistory history = getHistory();
        return history != null && history.getCurrentEntryIndex() > 0;
    }

    @Override
    public final String getUrl() {
        return impl.getUrl();
    }

    @Override
    public final String getTitle() {
        return nativePage != null ? nativePage.getTitle() : impl.getTitle();
    }

    @Override
    public final int getTabIndex() {
        return impl.getTabIndex();
    }

    @Override
    public final int getProgress() {
        return impl.getProgress();
    }

    @Override
    public final int getId() {
        return impl.getId();
    }

    @Override
    public final void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        closed = true;
        if (nativePage != null) {
            nativePage.destroy();
            nativePage = null;
        }
        detach();
        impl.destroy();
        for (Tab.TabListener observer : listeners()) {
            observer.onTabDestroyed(this);
        }
        observers.clear();
        listener = null;
    }

    @Override
    public final PageSecurityInfo getLoadState() {
        return impl.getLoadState();
    }

    @Override
    public final TranslationRequest getPermissionManager() {
        return impl.getPermissionManager();
    }

    @Override
    public final void loadWithOptions(boolean lazy, NavigationOptions params) {
        impl.loadWithOptions(lazy, params);
    }

    @Override
    public final void saveState() {
        impl.saveState();
    }

    @Override
    public final void close2() {
        impl.close2();
        for (Tab.TabListener observer : listeners()) {
            observer.onTabHidden(this);
        }
    }

    @Override
    public final void setDesktopMode(boolean enable) {
        impl.setDesktopMode(enable);
    }

    @Override
    public final void show() {
        ensureLive();
        // Observers hear onTabShown from the page's visibility change (onVisibilityChanged): the
        // fragment answers it by showing the page, which calls this again.
        pausedHidden = false;
        impl.show();
    }

    @Override
    public final boolean isClosed() {
        return impl.isClosed();
    }

    @Override
    public final boolean setNavigationEnabled(boolean enabled) {
        return impl.setNavigationEnabled(enabled);
    }

    @Override
    public final boolean isMuted() {
        return impl.isMuted();
    }

    @Override
    public final boolean fetchForms(Callback<List<Map<String, String>>> callback) {
        return impl.fetchForms(callback);
    }

    @Override
    public final NavigationStats getChromiumView() {
        return impl.getChromiumView();
    }

    @Override
    public final void reload() {
        impl.reload();
    }

    @Override
    public final void stop2() {
        impl.stop2();
    }

    @Override
    public final void reloadNoCache() {
        impl.reloadNoCache();
    }

    @Override
    public final void goForward() {
        navigateBy(1);
    }

    @Override
    public final void goBack() {
        navigateBy(-1);
    }

    @Override
    public final boolean isShowingErrorPage() {
        return impl.isShowingErrorPage();
    }

    // BrowserTab2.BrowserTabListener: the page's events, told to the tab's observers.

    @Override
    public final void onClosed() {
        setLoading(true);
    }

    @Override
    public final void onReadyToShow() {
        setLoading(false);
    }

    @Override
    public final void onUrlChanged() {
        onTitleChanged();
    }

    @Override
    public final void onTitleChanged() {
        String oldTitle = title;
        String newTitle = getTitle();
        title = newTitle != null ? newTitle : "";
        if (!title.equals(oldTitle)) {
            for (Tab.TabListener observer : listeners()) {
                observer.onTitleChanged(this, title, oldTitle);
            }
        }
    }

    @Override
    public final void onNavigationStarted(NavigationHandle navigationHandle) {
        for (Tab.TabListener observer : listeners()) {
            observer.onNavigationStarted(this, navigationHandle);
        }
    }

    @Override
    public final void onNavigationFinished(NavigationHandle navigationHandle) {
        updateNativePage();
        for (Tab.TabListener observer : listeners()) {
            observer.onNavigationFinished(this, navigationHandle);
        }
        onTitleChanged();
    }

    @Override
    public final void onNavigationCommitted(long timestampUs) {
        for (Tab.TabListener observer : listeners()) {
            observer.onHistoryUpdated(this, timestampUs);
        }
    }

    @Override
    public final void onLoadStarted() {
        setLoading(true);
    }

    @Override
    public final void onLoadFinished() {
        setLoading(false);
    }

    private void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        for (Tab.TabListener observer : listeners()) {
            observer.onLoadingChanged(this, loading, !loading);
        }
        if (!loading) {
            onTitleChanged();
            for (Tab.TabListener observer : listeners()) {
                observer.onPageLoaded(this);
            }
        }
    }

    @Override
    public final void onLoadError(int code, String url, boolean fatal, boolean mainFrame) {
        if (!fatal || !mainFrame) {
            return;
        }
        for (Tab.TabListener observer : listeners()) {
            observer.onTabError(code, this);
        }
    }

    @Override
    public final void onProgressChanged(int progress) {
        for (Tab.TabListener observer : listeners()) {
            observer.onProgressChanged(this, progress);
        }
    }

    @Override
    public final void onFaviconChanged(long value) {
        for (Tab.TabListener observer : listeners()) {
            observer.onFaviconChanged(this);
        }
    }

    @Override
    public final void onSecurityInfoChanged(PageSecurityInfo securityInfo) {
        for (Tab.TabListener observer : listeners()) {
            observer.onSecurityChanged(this, securityInfo);
        }
    }

    /** A page's theme message changes the tab's look. */
    @Override
    public final void onMessage(String module, String message) {
        for (Tab.TabListener observer : listeners()) {
            observer.onThemeChanged(this);
        }
    }

    @Override
    public final void onContentDestroyed() {
        if (!destroyed) {
            for (Tab.TabListener observer : listeners()) {
                observer.onTabClosed(this);
            }
        }
    }

    @Override
    public final void notifySelected() {
        // The tab's own observers: the manager's listener told the omnibar, which calls this, already.
        for (Tab.TabListener observer : observers) {
            observer.onTabSelected(this);
        }
    }

    @Override
    public final void onContentFocused() {
        for (Tab.TabListener observer : listeners()) {
            observer.onTabSelected(this);
        }
    }

    /** A page opened a popup: it becomes a tab of its own, which the observers are told of. */
    @Override
    public final void onPopupCreated(ChromiumTab popup) {
        BrowserTab tab = new BrowserTab(factory, popup, navigationTask, dialogQueue, urlChecker,
                pageCallbacks, DeepLinkRouter.Link);
        for (Tab.TabListener observer : listeners()) {
            observer.onTabCreated(tab);
        }
    }

    @Override
    public final void onVisibilityChanged() {
        for (Tab.TabListener observer : listeners()) {
            if (active && !pausedHidden) {
                observer.onTabShown(this);
            } else {
                observer.onTabHidden(this);
            }
        }
    }

    @Override
    public final void onRenderProcessGone() {
        setLoading(false);
        for (Tab.TabListener observer : listeners()) {
            observer.onTabError(-1, this);
        }
    }

    @Override
    public final void onFullscreenChanged(SettingKey language, boolean translatable) {
        for (Tab.TabListener observer : listeners()) {
            observer.onNavigationRequested(this, language, translatable);
        }
    }

    @Override
    public final void onDownloadRequested(String url, String fileName, String mimeType, String contentDisposition) {
        for (Tab.TabListener observer : listeners()) {
            observer.onDownloadRequested(this, url, fileName, mimeType, contentDisposition);
        }
    }

    @Override
    public final void onOverscroll(int x, int y) {
        for (Tab.TabListener observer : listeners()) {
            observer.onScrollChanged(this, x, y);
        }
    }

    /** The engine took the page's contents back: the tab keeps only its history. */
    @Override
    public final void onWebContentsReleased() {
        discard();
    }

    /** The engine writes the page into the target document (a file by its path, else by its URI). */
    @Override
    public final boolean saveAsMhtml(android.net.Uri target, com.opera.api.Callback<Boolean> callback) {
        ChromiumContent content = getContent();
        if (content == null || content.isDestroyed()) {
            return false;
        }
        content.getWebContents().generateMhtml("file".equals(target.getScheme()) ? target.getPath() : target.toString(),
                callback::onResult2);
        return true;
    }
}
