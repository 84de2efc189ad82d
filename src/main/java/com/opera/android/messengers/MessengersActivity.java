/*
 * Hosts web messenger sites full screen, keeping one web contents per site and a navigation panel
 * to switch between them. SiteController reads the sites from the shared MessengerRegistry, and
 * selectSite swaps the shown content: the site being left keeps its content and back stack in
 * SiteContentCache and its navigation history in the ClearDataHelper snapshot store. Contents that
 * replace the shown one are stacked in backStack, and back or close pops them before the activity
 * finishes. Some navigations and links that leave the current messenger go to a new browser tab
 * and end the activity. setupViews builds the SiteController, and onDestroy destroys every cached
 * content and unregisters the listeners.
 */
package com.opera.android.messengers;

import J.N;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.FocusRegistry;
import com.opera.android.FocusStack;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.GlobalKeyHandler;
import com.opera.android.OperaApplication;
import com.opera.android.BrowserActivity2;
import com.opera.android.browser.BrowserDataManager;
import com.opera.android.browser.Tab;
import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.dialog.CaptureDevicesDialog;
import com.opera.android.browser.dialog.DefaultDialogDelegate;
import com.opera.android.downloads.DownloadFinishedNotifier;
import com.opera.android.downloads.DownloadItem;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.downloads.DownloadSaveSheet;
import com.opera.android.downloads.DownloadSaveSheet2;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.media.DialogCallback;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.DialogFactory;
import com.opera.android.ui.SnackbarRequest;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.MainThread;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import org.chromium.components.embedder_support.view.ContentViewRenderView;
import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;
import org.chromium.url.Parsed;

import unnamed.ActionModeFactory;
import unnamed.ActivityWrapper;
import unnamed.LazyComponent;
import unnamed.AppServices;
import unnamed.BannerController;
import unnamed.BannerManager;
import unnamed.BannerStub;
import unnamed.BrowserEventSink;
import unnamed.ChromiumViewCallbacks;
import unnamed.ClearDataHelper;
import unnamed.CollectingCallback;
import unnamed.CollectionHelpers;
import unnamed.ColorCallbackBase;
import unnamed.DeepLinkRouter;
import unnamed.DispatchCallback5;
import unnamed.DownloadConfirmationService;
import unnamed.DownloadCoordinator;
import unnamed.DownloadSource;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.EmptyViewInflater;
import unnamed.NewTabRequest;
import unnamed.HistoryKey;
import unnamed.HostPattern;
import unnamed.IntentUtils;
import unnamed.KeyboardShortcuts;
import unnamed.ListenerIterators;
import unnamed.SwitchCallback5;
import unnamed.ListenerList;
import unnamed.LoadRequest;
import unnamed.MainBrowserListener;
import unnamed.TitleChangeObserver;
import unnamed.NavigationSnapshots;
import unnamed.OverlayView;
import unnamed.PageDelegate;
import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.PermissionType;
import unnamed.PrefsUtil;
import unnamed.ResourceUtils;
import unnamed.SelectionActionModeCallback;
import unnamed.SerializedNavigation;
import unnamed.SheetHost;
import unnamed.SheetPresenter;
import unnamed.ShortcutAction;
import unnamed.DispatchingCallback;
import unnamed.TabMenuSource;
import unnamed.TaskExecutor;
import unnamed.ThemeColors;
import unnamed.ThemeUtils;
import unnamed.MenuParams;
import unnamed.UrlPredicate;
import unnamed.UrlUtils;
import unnamed.ViewTrees;
import unnamed.WebContentsNavigationHistory;
import unnamed.ActivityWindowAndroid;

/**
 * Activity hosting web messengers, keeping a web contents for each messenger site.
 */
public class MessengersActivity extends FullscreenWebActivity
        implements FocusRegistry, DownloadConfirmationService, DownloadFinishedNotifier.DownloadCallback
{
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * The state listener, overlay observer, content delegate and dialog delegate are single
     * instances shared by every content that createAndAttachWrapper builds.
     */
    public final StateListener stateListener = new StateListener();
    /**
     * Added as an observer to each new content; it records overlay requests in weakContents and
     * adds or removes overlayView for the shown content.
     */
    public final OverlayObserver contentListener = new OverlayObserver();
    /**
     * Passed to every ChromiumContent constructor; it reports no fullscreen and zero control
     * heights, so the page gets no browser toolbars.
     */
    public final ContentDelegate webContentsDelegate = new ContentDelegate();
    /**
     * Set as each content's dialog delegate, so page dialogs, sheets and snackbars go to this
     * activity's uiController queues.
     */
    public final DialogDelegate dialogDelegate = new DialogDelegate();
    /** The activity's component, made on first use (as BrowserActivity2's). */
    public final ActivityWrapper lazyComponent = new ActivityWrapper() {
        @Override
        public final Object create() {
            // The component is built from the application's services, found through this activity,
            // and is cast back by getLazyComponent.
            return new LazyComponent(OperaApplication.fromActivity(MessengersActivity.this).services);
        }
    };

    public final LazyComponent getLazyComponent() {
        return (LazyComponent) lazyComponent.get();
    }
    /**
     * Added to the current account's download interceptors in setupViews and passed to the account
     * provider again in onDestroy.
     */
    public final DownloadConfirmListener downloadConfirmListener = new DownloadConfirmListener();
    /**
     * Registered with GlobalKeyHandler by onMessengersShown and removed again in onPause, so
     * shortcuts reach this screen only while it is shown.
     */
    public final ShortcutListener shortcutListener = new ShortcutListener();

    /**
     * Taken once in the constructor; it receives the shown time on each pause and the stats type
     * of a cancelled save sheet.
     */
    public final BrowserEventSink usageTracker;
    /**
     * Popup menu for the current messenger, opened from the toolbar's menu button in
     * onOptionsItemSelected.
     */
    public final ContextMenuHandler contextMenu = new ContextMenuHandler();
    /**
     * Focus stack whose current listener can take back presses and supplies keyboard shortcuts;
     * addListener and removeListener push onto it and remove from it.
     */
    public final FocusStack keyHandlerRegistry = new FocusStack();

    /** Contents that currently request the overlay view. */
    public final Set<ChromiumContent> weakContents = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Contents stacked above the shown site's root content, newest last. Back and close pop from
     * the end, while pollFirst gives the oldest entry, the root that selectSite and onDestroy go
     * back to before releasing the rest.
     */
    public final ArrayDeque<ChromiumContent> backStack = new ArrayDeque<>();

    /**
     * Made lazily by getNightModeHelper the first time a content is set up.
     */
    public BannerManager bannerManager;
    /**
     * Non-null exactly while an overlay view sits in contentView; setWrapper and OverlayObserver
     * create it and remove it.
     */
    public OverlayView overlayView;
    /**
     * Null before setupViews and after onDestroy, so callbacks that can run outside that span
     * check it first.
     */
    public SiteController siteController;
    /**
     * Replaced on each onCreateOptionsMenu; the old one is first removed from the panel state's
     * listeners.
     */
    public MenuButtonController menuItemController;
    /**
     * The shown content, set only through setWrapper; if it is set before setupViews, setupViews
     * records it in the new cache.
     */
    public ChromiumContent currentContent;
    /**
     * Notifies of finished downloads; its observer is removed and the field cleared in onDestroy.
     */
    public DownloadFinishedNotifier downloadManager;

    /**
     * True between onResume and onPause; setupViews uses it to run onMessengersShown when the
     * views are built after resume.
     */
    public boolean resumed;
    /**
     * Uptime at the last resume; onPause reports the difference, so a resume at 10000 ms and a
     * pause at 16500 ms report 6500.
     */
    public long resumeTimeMillis;

    public MessengersActivity()
    {
        // The usage tracker comes from AppServices.
        usageTracker = AppServices.getUsageTracker();
        // ShortcutProvider is pushed first, so it lies under every later focus listener and
        // supplies the reload shortcut when nothing above it does.
        keyHandlerRegistry.push(new ShortcutProvider());
    }

    @Override
    public final Drawable getBackArrowDrawable(Context context)
    {
        // A tinted close icon takes the place of the back arrow, since leaving goes back out of
        // the activity.
        Drawable drawable = ResourceUtils.getDrawable(context, R.drawable.ic_material_close);
        DrawableCompat.setTintList(drawable, ThemeColors.getIconTint(context));
        return drawable;
    }

    @Override
    public final void removeListener(FocusRegistry.FocusListener listener)
    {
        keyHandlerRegistry.remove(listener);
    }

    @Override
    public final CharSequence getTitleExtra()
    {
        return getString(R.string.title_messengers);
    }

    /**
     * Chooses the messenger to show once super.handleIntent has run: the "selected_host" extra,
     * else the host saved in preferences, else the first messenger.
     */
    @Override
    public final void handleIntent()
    {
        super.handleIntent();

        // Select the host from the intent, else the last selected one, else the first messenger.
        SiteController controller = siteController;
        PanelState model = controller.navigationState;
        // Only runs while the panel has no selected destination, so a selection made already is
        // kept.
        if (model.selectedDestination == null) {
            String selectedHost = getIntent().getStringExtra("selected_host");
            MessengerRegistry registry = controller.siteStore;
            HistoryKey site;
            // Falls through to the saved host when the extra is absent or matches no messenger;
            // e.g. an unknown host in the extra with a saved host that still matches selects the
            // saved one.
            if (selectedHost == null
                    || (site = MessengerRegistry.findByHost(registry.getMessengers(), selectedHost)) == null) {
                String savedHost = registry.preferences.get().getString("selected_host", null);
                if (savedHost == null) {
                    site = null;
                }
                else {
                    site = MessengerRegistry.findByHost(registry.getMessengers(), savedHost);
                }
                if (site == null) {
                    // The first messenger, or null when the registry holds none.
                    site = CollectionHelpers.firstOrDefault(null, registry.getMessengers());
                }
            }
            // selectSite runs before update, so when PanelStateListener compares the new
            // destination it finds currentSite already equal and does not select a second time.
            if (site != null) {
                registry.restoreSelected(site);
                controller.selectSite(site);
                model.update(site.destination);
            }
            else {
                // With no messengers the selection is cleared and the empty-state listener is run
                // at once so it can react to the empty panel.
                model.update(null);
                controller.emptyStateController.onStateChanged();
            }
        }
    }

    /**
     * Pushes the listener onto keyHandlerRegistry; removeListener takes it off again.
     */
    @Override
    public final void addListener(FocusRegistry.FocusListener listener)
    {
        keyHandlerRegistry.push(listener);
    }

    @Override
    public final void showSaveSheet(final DownloadItem2 item, final boolean readOnly)
    {
        // The sheet waits in uiController's popup queue; createSheet builds it only when the queue
        // shows it, with the tab manager's download manager.
        uiController.popupQueue.enqueue(new SaveSheet.SheetHostFactory() {
            @Override
            public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab)
            {
                return new DownloadSaveSheet2(sheetHost, MessengersActivity.this, item, readOnly,
                        OperaApplication.fromActivity(MessengersActivity.this).getTabManager().downloadManager);
            }

            @Override
            public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason)
            {
                // Only a cancelled sheet is reported to the tracker, with the item's stats type.
                if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
                    usageTracker.onIconChange(item.getStatsType());
                }
            }
        });
    }

    @Override
    public final void setupViews()
    {
        // Built before super.setupViews, so any setWrapper call from the base setup already finds
        // siteController and records the shown content in its cache.
        siteController = new SiteController();

        // A content set before the controller existed is recorded as the cache's current item
        // along with a copy of backStack.
        ChromiumContent content = currentContent;
        if (content != null) {
            siteController.contentCache.current =
                    new SiteContentCache.Item(content, backStack);
        }

        super.setupViews();

        // Registering downloadConfirmListener with the current account's interceptors lets this
        // screen confirm downloads that start in its contents.
        int flags = OperaApplication.FLAGS_NONE;
        ((OperaApplication) getApplication()).getCurrentAccount().interceptors.add(downloadConfirmListener);

        // Finished-download notices go through a callback built on uiController's snackbar queue
        // and use the tab manager's download manager.
        downloadManager = new DownloadFinishedNotifier(
                this, this, new DispatchingCallback(uiController.snackbarQueue, 1),
                ((OperaApplication) getApplication()).getTabManager().downloadManager,
                usageTracker);

        // onResume skipped onMessengersShown while siteController was null, so a resume before the
        // views existed is handled here.
        if (resumed) {
            onMessengersShown();
        }
    }

    /**
     * Replaced content gets resume() and the new content gets pauseRendering() after
     * super.setWrapper; the overlay and the cache's current item then follow the new content.
     */
    @Override
    public final void setWrapper(WebContentsWrapper wrapper)
    {
        if (currentContent != null && currentContent != wrapper) {
            currentContent.resume();
        }

        super.setWrapper(wrapper);
        currentContent = (ChromiumContent) wrapper;

        // The overlay follows the new content: it is added when that content has an outstanding
        // overlay request in weakContents and removed otherwise.
        if (weakContents.contains(currentContent)) {
            if (overlayView == null) {
                OverlayView view = overlayView = new OverlayView(this);
                ViewGroup group = contentView;
                // Changing the overlay needs contentView; without it an IllegalStateException is
                // thrown.
                if (group == null) {
                    throw new IllegalStateException();
                }
                group.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
        else if (overlayView != null) {
            ViewGroup group = contentView;
            if (group == null) {
                throw new IllegalStateException();
            }
            group.removeView(overlayView);
            overlayView = null;
        }

        if (currentContent != null) {
            currentContent.pauseRendering();
        }

        // Item copies backStack into its own list, so the cache keeps a snapshot that later pushes
        // and pops do not change.
        if (siteController != null) {
            siteController.contentCache.current =
                    new SiteContentCache.Item(currentContent, backStack);
        }
    }

    /**
     * Empties backStack from the newest end and destroys each content that no cached Item holds;
     * contents some site still holds stay alive for when that site is shown again.
     */
    public final void releaseStackedContents()
    {
        ChromiumContent content;
        while ((content = backStack.pollLast()) != null) {
            if (siteController == null || !siteController.contentCache.contains(content)) {
                content.destroy3();
            }
        }
    }

    @Override
    public final ChromiumContent createAndAttachWrapper(
            ActivityWindowAndroid window, WebContents contents)
    {
        N.MXPKs2p3(contents);
        // Wraps the web contents with the shared content delegate and the window helper; the other
        // arguments stay the same for every messenger content.
        ChromiumContent content = new ChromiumContent(webContentsDelegate, window,
                contents, false, false, 1, false);
        // One TabDelegate serves both the content's setup and the selection action mode callback
        // below.
        BrowserActivity2.TabDelegate helper = new BrowserActivity2.TabDelegate();
        // The navigation interceptor and link filter are bound to this content, and
        // getNightModeHelper creates the banner manager on first use.
        content.initialize(
                new MenuParams(5,
                        new DispatchCallback5(this, 8)),
                helper,
                new PageDelegate(),
                new NavigationInterceptor(content),
                new ExternalLinkFilter(content),
                usageTracker,
                getNightModeHelper(),
                null,
                null);
        // The content's selection popup controller gets a SelectionActionModeCallback built with
        // the application's context actions and the tracker.
        SelectionPopupControllerImpl controller = SelectionPopupControllerImpl.q(content.getWebContents());
        controller.g = new SelectionActionModeCallback(this, controller, new ActionModeFactory(), helper,
                ((OperaApplication) getApplication()).contextActions, usageTracker);

        content.dialogDelegate = dialogDelegate;
        // siteController is null when this runs before setupViews, and the content then gets a
        // null observer.
        content.observer = siteController;
        // TabCallbacks handles the page's requests to close or focus this content.
        content.container = new TabCallbacks(content);
        content.addObserver(contentListener);
        return content;
    }

    /**
     * Runs on each resume once the views exist: hooks up shortcuts, resumes uiController, records
     * that the screen was shown and tells the registry's listeners.
     */
    public final void onMessengersShown()
    {
        GlobalKeyHandler.get().listeners.add(shortcutListener);
        uiController.onResumed(true);
        MessengerRegistry registry = siteController.siteStore;
        // This flag is read in the SiteController constructor and passed, inverted, to PanelState,
        // so only an activity built before the first show sees it as unset.
        PrefsUtil.putBoolean(registry.preferences.get(), "messengers_have_been_shown", true);
        ListenerList<MessengerRegistry.Listener> listeners = registry.listeners;
        // Walks the registry listeners with a cursor, so SiteContentCache, which is one of them,
        // is told as well.
        ListenerList.Cursor cursor = ListenerIterators.iterate(listeners, listeners);
        while (cursor.hasNext()) {
            ((MessengerRegistry.Listener) cursor.next()).onShown();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event)
    {
        // GlobalKeyHandler gets each key event first; an event it consumes never reaches the base
        // dispatch.
        if (GlobalKeyHandler.get().dispatch(5, event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final Object getSystemService(String name)
    {
        // For these two service names the activity returns itself, so code that asks this context
        // for the download confirmation service gets this object.
        switch (name) {
            case "com.opera.android.downloads.DOWNLOAD_CONFIRMATION_SERVICE":
            case "com.opera.android.BPR_SERVICE":
                return this;

            default:
                break;
        }
        return super.getSystemService(name);
    }

    @Override
    public final MainBrowserListener getNightModeHelper()
    {
        // Built once: the controller gets the banner stub and is shown only if it had no stub yet,
        // then it is wrapped in the BannerManager that is kept.
        if (bannerManager == null) {
            BannerController db = new BannerController(this, MainThread.removeCallbacks);
            ViewStub stub = (ViewStub) findViewById(R.id.banner_stub);
            if (db.stub == null) {
                db.stub = new BannerStub(stub);
                db.show();
            }
            bannerManager = new BannerManager(db);
        }
        return bannerManager;
    }

    @Override
    public final void onAction(DownloadItem2 item)
    {
        // Opens the main browser on its downloads action with this item's id, then closes the
        // messengers screen.
        Intent intent = IntentUtils.createLaunchIntent(this);
        intent.setAction("com.opera.android.action.SHOW_DOWNLOADS");
        intent.putExtra("download", item.id);
        startActivity(intent);
        finish();
    }

    /**
     * Back first goes to the focus stack's current listener, then pops the newest stacked content,
     * and finishes only when nothing is stacked; with one page stacked over the root, the first
     * back shows the root and the second closes the activity.
     */
    @Override
    public final void onBackPressed()
    {
        FocusRegistry.FocusListener focusListener = keyHandlerRegistry.currentListener;
        if (focusListener != null && focusListener.onBackPressed2()) {
            return;
        }
        ChromiumContent content = backStack.pollLast();
        if (content == null) {
            finish();
        }
        else {
            setWrapper(content);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // The menu resource is inflated on each call, so the menu item bound below is always the
        // new one.
        getMenuInflater().inflate(R.menu.messengers_toolbar, menu);

        // Detaches the old controller from the panel state first, so a rebuilt menu does not leave
        // a listener updating a menu item that is gone.
        if (menuItemController != null) {
            menuItemController.model.stateListeners.remove(menuItemController);
        }
        menuItemController = new MenuButtonController(
                menu.findItem(R.id.menu), siteController.navigationState);
        return true;
    }

    @Override
    public final void onDestroy()
    {
        // The oldest stacked entry is the site's root, so it is shown first and the stacked pages
        // above it are released before the base class tears down.
        if (!backStack.isEmpty()) {
            setWrapper(backStack.pollFirst());
            releaseStackedContents();
        }
        super.onDestroy();
        int flags = OperaApplication.FLAGS_NONE;
        ((OperaApplication) getApplication())
                .getAccountProvider()
                .execute(new SwitchCallback5(downloadConfirmListener, 0));
        // Stops observing the download manager before the notifier is dropped.
        if (downloadManager != null) {
            downloadManager.manager.removeObserver(downloadManager.listener);
            downloadManager = null;
        }
        // Tears down the site controller: the empty-state listener leaves the panel state, every
        // cached root and stacked content is destroyed, the cache leaves the registry's listeners
        // and the field is nulled so late callbacks see no controller.
        if (siteController != null) {
            PanelVisibilityListener emptyState = siteController.emptyStateController;
            emptyState.panelState.stateListeners.remove(emptyState);
            SiteContentCache cache = siteController.contentCache;
            cache.current = null;
            IdentityHashMap<HistoryKey, SiteContentCache.Item> items = cache.entries;
            for (SiteContentCache.Item stored : items.values()) {
                stored.forEach(ChromiumContent::destroy3);
            }
            items.clear();
            cache.registry.listeners.remove(cache);
            siteController = null;
        }
        // The menu controller leaves the panel state's listeners so the panel no longer updates
        // this activity's menu item.
        if (menuItemController != null) {
            menuItemController.model.stateListeners.remove(menuItemController);
            menuItemController = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar must hold at least one ActionMenuView; the first one found anchors the
        // messenger popup menu.
        if (item.getItemId() == R.id.menu) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            ViewTrees.Companion companion = ViewTrees.Companion;
            Class viewClass = androidx.appcompat.widget.ActionMenuView.class;
            ArrayList list = new ArrayList<>();
            ViewTrees.collectDescendants(toolbar, viewClass, new CollectingCallback(list));
            View view = (View) list.get(0);
            contextMenu.show(view);
            return true;
        }

        return false;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        resumed = false;
        // Reports how long the screen stayed resumed, in uptime milliseconds.
        long timeMillis = SystemClock.uptimeMillis() - resumeTimeMillis;
        usageTracker.onBufferSize(timeMillis);
        // When the controller exists, shortcuts are unhooked and uiController is marked idle with
        // its dispatcher's suspend count raised by one.
        if (siteController != null) {
            GlobalKeyHandler.get().listeners.remove(shortcutListener);
            UiRequestCoordinator coordinator = uiController;
            coordinator.idle = true;
            coordinator.dispatcher.suspendCount++;
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Resume time is taken before onMessengersShown, which only runs once setupViews has built
        // the controller.
        resumed = true;
        resumeTimeMillis = SystemClock.uptimeMillis();
        if (siteController != null) {
            onMessengersShown();
        }
    }

    /**
     * The base class is given a VIEW action and empty data in place of what the intent carries.
     */
    @Override
    public final String getIntentAction()
    {
        return Intent.ACTION_VIEW;
    }

    @Override
    public final void destroyWrapper(final WebContentsWrapper contentWrapper)
    {
        ChromiumContent chromiumWebContent = (ChromiumContent) contentWrapper;
        // Every content is resumed, but it is destroyed only when neither backStack nor any site's
        // cached Item still holds it.
        chromiumWebContent.resume();
        if (!backStack.contains(chromiumWebContent)
                && (siteController == null
                || !siteController.contentCache.contains(chromiumWebContent))) {
            chromiumWebContent.destroy3();
        }
    }

    @Override
    public final int getLayoutResId()
    {
        return R.layout.messengers_activity;
    }

    @Override
    public final Uri getIntentData()
    {
        return Uri.EMPTY;
    }

    public static String originOf(HistoryKey messenger)
    {
        Uri uri = messenger.uri;
        return uri.getScheme() + "://" + uri.getHost();
    }

    /**
     * Bottom focus listener: it takes no back presses and supplies only the reload shortcut.
     */
    public final class ShortcutProvider implements FocusRegistry.FocusListener
    {
        public KeyboardShortcuts shortcuts;

        @Override
        public final boolean allowsBackNavigation()
        {
            return false;
        }

        @Override
        public final boolean isBlockingActive()
        {
            return false;
        }

        @Override
        public final KeyboardShortcuts getPopupStyle()
        {
            // Built on first request and kept; its single shortcut reloads whichever content is
            // current when the shortcut fires.
            if (shortcuts == null) {
                shortcuts = new KeyboardShortcuts(new KeyboardShortcuts.Shortcut[] {
                        new KeyboardShortcuts.Shortcut(R.id.kbd_shortcut_reload_tab,
                                2,
                                46,
                                () -> currentContent.reload(false))});
            }
            return shortcuts;
        }

        @Override
        public final boolean onBackPressedLate()
        {
            return false;
        }

        @Override
        public final boolean onBackPressed2()
        {
            return false;
        }
    }

    /**
     * Owns the panel state, the per-site content cache and the saved navigation snapshots, and
     * switches the shown messenger through selectSite.
     */
    public final class SiteController implements ChromiumContent.Observer
    {
        /**
         * Panel state shared by the panel container, panel root, button strip, empty-state
         * listener and menu button.
         */
        public final PanelState navigationState;
        /**
         * Per-site contents kept while the site is not shown.
         */
        public final SiteContentCache contentCache;
        public final PanelVisibilityListener emptyStateController;
        /**
         * The application's MessengerRegistry, shared with other screens.
         */
        public final MessengerRegistry siteStore;
        /**
         * Read in selectSite to choose the load's override mode when a site sets neither flag bit.
         */
        public final SettingsManager settings;
        /**
         * The ClearDataHelper kept on the registry; its states map and store hold each site's
         * saved navigation snapshot by host.
         */
        public final ClearDataHelper hostManager;
        /**
         * The shown site, null until the first selectSite.
         */
        public HistoryKey currentSite;

        /** A messenger's destination chosen in the panel (its button) selects and shows that messenger. */
        public final class PanelStateListener implements PanelState.Listener
        {
            @Override
            public final void onStateChanged()
            {
                // Compares destinations and sites by reference; the first match that is not
                // already current is saved as selected and shown.
                for (HistoryKey messenger : siteStore.getMessengers()) {
                    if (messenger.destination == navigationState.selectedDestination && messenger != currentSite) {
                        siteStore.setSelected(messenger);
                        selectSite(messenger);
                        return;
                    }
                }
            }
        }

        /**
         * Keeps the panel's button strip in step with the panel state: its width (as set up in
         * the constructor), the selected button, the buttons' layout and their tooltips.
         */
        public final class ButtonStripListener implements PanelState.Listener
        {
            /**
             * The strip whose width, selection, enabled state and descriptions follow its panel
             * state.
             */
            public final NavigationPanelButtonStrip strip;

            public ButtonStripListener(NavigationPanelButtonStrip strip)
            {
                this.strip = strip;
            }

            @Override
            public final void onStateChanged()
            {
                PanelState state = strip.panelState;
                // Width is 0 when hidden, compactWidth when compact and width otherwise; e.g.
                // visible and compact with compactWidth 56 gives 56, and any width of 0 or less
                // hides the strip.
                int width = !state.visible ? 0 : state.compact ? state.compactWidth : state.width;
                if (width > 0) {
                    strip.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = strip.getLayoutParams();
                    layoutParams.width = width;
                    strip.setLayoutParams(layoutParams);
                }
                else {
                    strip.setVisibility(View.GONE);
                }
                strip.updateSelection();
                strip.dispatchEnabledChanged();
                strip.updateContentDescriptions();
            }
        }

        public SiteController()
        {
            int flags = OperaApplication.FLAGS_NONE;
            // The ClearDataHelper is created once on the shared registry, with the main thread
            // executor, and reused by later activities.
            siteStore = ((OperaApplication) getApplication()).getMessengerRegistry();
            TaskExecutor executor = MainThread.removeCallbacks;
            if (siteStore.clearDataHelper == null) {
                siteStore.clearDataHelper = new ClearDataHelper(MessengersActivity.this, executor, siteStore);
            }
            hostManager = (ClearDataHelper) siteStore.clearDataHelper;
            settings = ((OperaApplication) getApplication()).getSettingsManager();
            // The panel state gets true when the "messengers_have_been_shown" preference is not
            // set yet.
            navigationState = new PanelState(MessengersActivity.this,
                    !siteStore.preferences.get().getBoolean("messengers_have_been_shown", false));
            // The cache adds itself to the registry's listeners here; onDestroy removes it.
            contentCache = new SiteContentCache(siteStore);

            // The panel container, panel root and button strip all get the same PanelState, and
            // each adds its own listener to it.
            NavigationPanelAdaptingContainer navPanelRootContainer =
                    (NavigationPanelAdaptingContainer) findViewById(
                            R.id.nav_panel_container_for_web_container);
            navPanelRootContainer.panelState = navigationState;
            PanelStateListener panelStateListener = new PanelStateListener();
            ListenerList<PanelState.Listener> listeners = navigationState.stateListeners;
            listeners.add(panelStateListener);
            ThemeUtils.getDimensionPixelSize(MessengersActivity.this, com.vellatec.R.attr.actionBarSize, 0);

            NavigationPanelRoot root = (NavigationPanelRoot) findViewById(R.id.nav_panel_root);
            root.panelState = navigationState;
            listeners.add(new PanelRootListener(root));
            root.panel = root.findViewById(R.id.nav_panel_shadow);
            root.applyPanelLayout();

            NavigationPanelButtonStrip strip =
                    (NavigationPanelButtonStrip) root.findViewById(R.id.nav_panel_button_strip);
            // The strip takes the root's panel state, which is navigationState.
            PanelState stripModel = strip.panelState = root.panelState;
            ButtonStripListener stripListener = new ButtonStripListener(strip);
            stripModel.stateListeners.add(stripListener);
            // Applies the listener's width rule once now, so the strip is laid out before any
            // state change reaches ButtonStripListener.
            PanelState model = strip.panelState;
            boolean visible = model.visible;
            int width;
            if (visible && model.compact) {
                width = model.compactWidth;
            }
            else if (visible) {
                width = model.width;
            }
            else {
                width = 0;
            }
            if (width > 0) {
                strip.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = strip.getLayoutParams();
                layoutParams.width = width;
                strip.setLayoutParams(layoutParams);
            }
            else {
                strip.setVisibility(View.GONE);
            }
            strip.dispatchEnabledChanged();
            strip.updateSelection();
            strip.updateContentDescriptions();

            // The empty view is a stub that EmptyViewInflater handles on inflation;
            // PanelVisibilityListener gets it along with the web container and the panel state.
            ViewStub emptyStateStub = (ViewStub) findViewById(R.id.empty_view);
            emptyStateStub.setOnInflateListener(new EmptyViewInflater());
            emptyStateController = new PanelVisibilityListener(
                    emptyStateStub, findViewById(R.id.web_container), navigationState);
        }

        /**
         * Activates and switches this activity to the view stored for {@code pageInfo}.
         */
        public final void selectSite(HistoryKey pageInfo)
        {
            // content is the wrapper to show for pageInfo and d the back stack that goes with it.
            ChromiumContent content;
            List<ChromiumContent> d;
            // The cache is keyed by reference, so pageInfo must be the registry's own HistoryKey
            // object.
            SiteContentCache.Item stored = contentCache.entries.get(pageInfo);
            if (stored == null) {
                ChromiumContent current = currentContent;
                // The current content is reused only when nothing is stacked and it shows a blank,
                // uncrashed page, as at startup; otherwise a new wrapper is made around new web
                // contents.
                if (!backStack.isEmpty()
                        || current == null || !UrlUtils.isBlank(current.getUrlString())
                        || currentContent.renderProcessCrashed) {
                    current = createAndAttachWrapper(
                            windowHelper, N.M_FZHKB_(false, false));
                }
                content = current;
                // When bit 4 of the site's flags is set, a TitleChangeObserver is attached to the
                // new content.
                if ((pageInfo.flags & 4) != 0) {
                    new TitleChangeObserver(siteStore, pageInfo, content, MainThread.removeCallbacks);
                }
                d = Collections.emptyList();
                // The new content is cached at once with an empty stack, so releaseStackedContents
                // and destroyWrapper leave it alive.
                contentCache.put(pageInfo, content, d);
            }
            else {
                content = stored.content;
                d = stored.stack;
            }

            // The site loses its new mark, and the set is written back only when it really held
            // the site.
            Set<HistoryKey> messengers = siteStore.getNewMessengers();
            if (messengers.remove(pageInfo)) {
                siteStore.setNewMessengers(messengers);
            }

            // Selecting the site already shown drops the pages above its root, stores the root
            // with an empty stack and then falls through to load the site's address again; reload
            // and logout rely on this.
            if (currentSite == pageInfo) {
                int mode = MessengersActivity.DEFAULT_MODE;
                if (!backStack.isEmpty()) {
                    setWrapper(backStack.pollFirst());
                    releaseStackedContents();
                }
                // For a cached site the root now shown by setWrapper is the content kept.
                if (stored != null) {
                    content = currentContent;
                }
                d = Collections.emptyList();
                contentCache.put(currentSite, content, d);
            }
            else // Save the navigation state of the site being left and activate the new content.
            {
                HistoryKey leavingSite = currentSite;
                // The content being left is cached under the leaving site with a copy of
                // backStack; with no site current yet, a different content is cached under a null
                // key.
                if (leavingSite != null || content != currentContent) {
                    contentCache.put(leavingSite, currentContent, backStack);
                }

                // The leaving site's navigation history is taken from its root, the oldest stacked
                // entry or else the shown content, and saved by host.
                if (leavingSite != null) {
                    ChromiumContent reference = backStack.isEmpty() ? currentContent :
                            backStack.getFirst();
                    IdentityHashMap<HistoryKey, NavigationSnapshots.Snapshot> states = hostManager.states;
                    ClearDataHelper.Store store = hostManager.store;
                    // A missing or crashed root, or an empty history, removes the site's entry and
                    // saves its host with a null snapshot; otherwise a captured snapshot replaces
                    // it.
                    if (reference != null && !reference.renderProcessCrashed) {
                        WebContentsNavigationHistory navigationHistory =
                                new WebContentsNavigationHistory(reference.getWebContents());
                        if (navigationHistory.getEntryCount() <= 0) {
                            // The states are loaded from the store before they are changed, so the
                            // entries of other sites stay in the map that is saved.
                            store.load(states);
                            states.remove(leavingSite);
                            String host = leavingSite.uri.getHost();
                            store.save(new Pair<>(host, null));
                        }
                        else {
                            store.load(states);
                            NavigationSnapshots.SavedSnapshot snapshot = NavigationSnapshots.capture(navigationHistory);
                            states.put(leavingSite, snapshot);
                            store.save(new Pair<>(leavingSite.uri.getHost(), snapshot));
                        }
                    }
                    else {
                        store.load(states);
                        states.remove(leavingSite);
                        String host = leavingSite.uri.getHost();
                        store.save(new Pair<>(host, null));
                    }
                }

                // currentSite changes only after the leaving site's content and history are saved.
                currentSite = pageInfo;

                // A content that already shows a page or has stacked pages is shown as it stands;
                // releaseStackedContents only destroys contents no site holds, so the leaving
                // site's cached pages survive.
                if (!d.isEmpty() || !UrlUtils.isBlank(content.getUrlString())) {
                    releaseStackedContents();
                    backStack.addAll(d);
                    setWrapper(content);
                    getActiveContents().a0().s();
                    return;
                }

                // Restore the navigation state saved when the site was left.
                IdentityHashMap<HistoryKey, NavigationSnapshots.Snapshot> states = hostManager.states;
                // A blank content has its history restored from the saved snapshot when there is
                // one.
                hostManager.store.load(states);
                NavigationSnapshots.Snapshot snapshot = states.get(pageInfo);
                SerializedNavigation navHistory = null;
                if (snapshot != null) {
                    navHistory = snapshot.getState();
                }
                // A non-empty saved history is written into the web contents and the content
                // refreshed; with a saved state, even an empty one, the content is shown and the
                // site's address is not loaded.
                if (navHistory != null) {
                    if (navHistory.size() > 0) {
                        N.MwPSW0wv(content.getWebContents(), navHistory);
                        content.refreshNative();
                    }
                    setWrapper(content);
                    getActiveContents().a0().s();
                    return;
                }
            }

            // The site's address loads with a user gesture; flag bit 1 sets override mode 1 and
            // bit 2 sets mode 2, tested in that order, so flags 3 give mode 1; mode 2 is also set
            // when the desktop user agent setting is on.
            LoadRequest request = new LoadRequest(pageInfo.uri.toString(), 6);
            request.hasUserGesture = true;
            int flags = pageInfo.flags;
            if ((flags & 1) != 0) {
                request.overrideMode = 1;
            }
            else if ((flags & 2) != 0) {
                request.overrideMode = 2;
            }
            else if (settings.getUseDesktopUserAgent()) {
                request.overrideMode = 2;
            }
            // The content is shown before the load request is issued on the active contents.
            setWrapper(content);
            getActiveContents().a0().q(request);
        }
    }

    /**
     * Close and focus requests from one content, acting on backStack and the site cache.
     */
    public final class TabCallbacks implements ChromiumContent.Container
    {
        public final ChromiumContent content;

        public TabCallbacks(ChromiumContent content)
        {
            this.content = content;
        }

        @Override
        public final void close()
        {
            // Closing the shown content shows the newest stacked content, or ends the activity
            // when nothing is stacked.
            if (content == currentContent) {
                ChromiumContent nextContent = backStack.pollLast();
                if (nextContent == null) {
                    finish();
                }
                else {
                    setWrapper(nextContent);
                }
            }
            else {
                // A hidden content leaves backStack and the one cached Item holding it; if it is
                // that site's root, the site's whole entry goes, and the content is destroyed.
                backStack.remove(content);
                if (siteController != null) {
                    Iterator<Map.Entry<HistoryKey, SiteContentCache.Item>> iterator = siteController.contentCache.entries.entrySet()
                            .iterator();
                    while (iterator.hasNext()) {
                        SiteContentCache.Item stored = iterator.next().getValue();
                        if (stored.contains(content)) {
                            if (stored.content == content) {
                                iterator.remove();
                            }
                            else {
                                stored.stack.remove(content);
                            }
                            break;
                        }
                    }
                }
                content.destroy3();
            }
        }

        @Override
        public final void focus()
        {
            // Focusing the shown content does nothing.
            if (content == currentContent) return;

            // A stacked content swaps places with the shown one: the shown content goes to the end
            // of backStack and the focused one is shown.
            if (backStack.remove(content)) {
                if (currentContent != null) {
                    backStack.add(currentContent);
                }
                setWrapper(content);
                return;
            }
            SiteController controller = siteController;
            if (controller == null) return;

            // Otherwise the content's URL picks a messenger: the first site with a HostPattern
            // matching the URL's scheme and host part.
            GURL url = content.getUrl();
            MessengerRegistry registry = controller.siteStore;
            Iterator messengers = registry.getMessengers().iterator();
            while (messengers.hasNext()) {
                HistoryKey messenger = (HistoryKey) messengers.next();
                Iterator patterns = messenger.patterns.patternIterator();
                boolean matches = false;
                while (patterns.hasNext()) {
                    HostPattern pattern = (HostPattern) patterns.next();
                    String scheme = url.c();
                    Parsed parsed = url.c;
                    if (pattern.matchesUrl(scheme, url.b(parsed.k, parsed.l))) {
                        matches = true;
                        break;
                    }
                }
                if (!matches) {
                    continue;
                }
                // A matching site that is not current is saved as selected, shown and highlighted
                // in the panel; a match that is already current ends the search.
                if (messenger != controller.currentSite) {
                    registry.setSelected(messenger);
                    controller.selectSite(messenger);
                    controller.navigationState.update(messenger.destination);
                }
                return;
            }
        }
    }

    /**
     * Link filter bound to one content, which returns true for any content that is not the shown
     * one.
     */
    public final class ExternalLinkFilter implements UrlPredicate
    {
        public final ChromiumContent content;

        public ExternalLinkFilter(ChromiumContent content)
        {this.content = content;}

        @Override
        public final boolean test(GURL url)
        {
            if (content != currentContent) {
                return true;
            }
            String[] schemes = UrlUtils.SCHEMES;
            // When this native check passes for the URL, it returns false and the shown content
            // handles the link.
            if (N.M5iQ0HEB(url)) {
                return false;
            }
            // Any other URL opens in a new browser tab marked as external, and this activity
            // finishes.
            NewTabRequest navigation = new NewTabRequest(url.f());
            navigation.origin = DeepLinkRouter.External;
            navigation.forceNewTab = true;
            navigation.dispatch();
            finish();
            return true;
        }
    }

    /**
     * Navigation interceptor for one content that only acts on the shown content of the current
     * site.
     */
    public final class NavigationInterceptor extends InterceptNavigationDelegate
    {
        public final ChromiumContent content;

        public NavigationInterceptor(ChromiumContent content)
        {
            this.content = content;
        }

        @Override
        public final boolean shouldIgnoreNavigation(
                NavigationHandle navigationHandle, GURL url)
        {
            // Without a controller, or for a content not shown, the navigation proceeds.
            SiteController controller = siteController;
            if (controller == null || content != currentContent) {
                return false;
            }
            HistoryKey site = controller.currentSite;
            // Without a current site, or when the three checks on the navigation handle fail, the
            // navigation proceeds.
            if (site == null
                    || navigationHandle.m
                    || !navigationHandle.a
                    || !navigationHandle.b) {
                return false;
            }
            // A URL matching any of the current site's host patterns stays in this content.
            Iterator patterns = site.patterns.patternIterator();
            while (patterns.hasNext()) {
                HostPattern pattern = (HostPattern) patterns.next();
                String scheme = url.c();
                Parsed parsed = url.c;
                if (pattern.matchesUrl(scheme, url.b(parsed.k, parsed.l))) {
                    return false;
                }
            }
            // Navigations leaving the current messenger's hosts are opened outside of this activity.
            NewTabRequest navigation = new NewTabRequest(url.f());
            navigation.origin = DeepLinkRouter.External;
            navigation.forceNewTab = true;
            navigation.dispatch();
            finish();
            return true;
        }
    }

    /**
     * Routes a page's snackbars, sheets and dialogs into this activity's uiController queues.
     */
    public final class DialogDelegate extends DefaultDialogDelegate
    {
        /**
         * The snackbar request is queued in the snackbar queue.
         */
        @Override
        public final void cancelDialog(SnackbarRequest request)
        {
            uiController.snackbarQueue.enqueue(request);
        }

        @Override
        public final void cancelAlert(SheetPresenter.SheetFactory request)
        {
            uiController.popupQueue.enqueue(request);
        }

        @Override
        public final void dismissAll()
        {
        }

        @Override
        public final void cancelPanel(DialogFactory request)
        {
            uiController.dialogQueue.enqueue(request);
        }

        @Override
        public final void onCaptureDevicesRequest(
                List list, List list1, DialogCallback dialogCallback)
        {
            // The capture devices dialog goes to the dialog queue through cancelPanel.
            cancelPanel(new CaptureDevicesDialog(list, list1, dialogCallback));
        }
    }

    /**
     * Content delegate shared by all messenger contents; it reports no fullscreen and zero control
     * heights and offsets.
     */
    public final class ContentDelegate implements ChromiumViewCallbacks
    {
        {
            new ListenerList<>();
        }

        @Override
        public final boolean isFullscreen()
        {return false;}

        @Override
        public final int getTopControlsHeight()
        {
            return 0;
        }

        @Override
        public final int getBottomControlsHeight()
        {
            return 0;
        }

        @Override
        public final int getContentHeight()
        {
            return 0;
        }

        @Override
        public final int getContentOffset()
        {
            return 0;
        }

        @Override
        public final boolean canScrollContent(ChromiumContent content)
        {
            // Returns true only for the shown content while the overlay view is present.
            return content == currentContent && overlayView != null;
        }

        @Override
        public final void onContentAttached(ChromiumContent content)
        {

        }

        @Override
        public final boolean shouldHideControls(ChromiumContent contentsWrapper, boolean temporarily)
        {
            // Works on the selection popup controller of the active contents and returns true only
            // when that controller handled the request.
            SelectionPopupControllerImpl controller =
                    SelectionPopupControllerImpl.q(getActiveContents());
            if (!controller.z) {
                return false;
            }
            if (temporarily) {
                controller.n();
            }
            else if (controller.m()) {
                controller.hidePopupsAndPreserveSelection();
            }
            else {
                return false;
            }
            return true;
        }

        @Override
        public final void setControlsVisible(boolean show)
        {
            // Needs contentView; without it an IllegalStateException is thrown.
            ContentViewRenderView view = contentView;
            if (view == null) {
                throw new IllegalStateException();
            }
            view.f(show);
        }

        @Override
        public final void onControlsChanged(ChromiumContent contentsWrapper, boolean temporarily)
        {

        }

        @Override
        public final void onContentShown(ChromiumContent content)
        {

        }

        @Override
        public final void onContentHidden(ChromiumContent content)
        {
            getActiveContents()
                    .g3()
                    .a(SystemClock.uptimeMillis());
        }

        @Override
        public final void onContentDestroyed(ChromiumContent content)
        {
            // A destroyed content runs the hidden handling first, then the active contents' height
            // is rounded up and passed on.
            onContentHidden(content);

            int contentHeight = (int) Math.ceil(((WebContentsImpl) getActiveContents()).h.a);
            getActiveContents()
                    .g3()
                    .e(contentHeight, 0.0F);
        }
    }

    /**
     * Observer for the host tab which manages the visibility of the overlay view.
     */
    public final class OverlayObserver extends ColorCallbackBase
    {
        @Override
        public final void onOverlayRequested(ChromiumContent content)
        {
            // Requests from a shown content are ignored.
            if (content.isShown) return;

            // Recorded even for hidden contents, so setWrapper adds the overlay when that content
            // becomes the shown one.
            weakContents.add(content);
            if (content == currentContent && overlayView == null) {
                OverlayView view = overlayView = new OverlayView(MessengersActivity.this);
                ViewGroup group = contentView;
                if (group == null) {
                    throw new IllegalStateException();
                }
                group.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public final void onOverlayReleased(ChromiumContent content)
        {
            // Releasing drops the request and removes the overlay when the content is the shown
            // one.
            weakContents.remove(content);
            if (content == currentContent && overlayView != null) {
                ViewGroup group = contentView;
                if (group == null) {
                    throw new IllegalStateException();
                }
                group.removeView(overlayView);
                overlayView = null;
            }
        }

        @Override
        public final void onWebContentsReplaced(ChromiumContent content, WebContents oldWebContents, WebContents newWebContents)
        {
            // Null new web contents are ignored.
            if (newWebContents == null) return;

            // For the shown content the new web contents get their own wrapper on top, and the old
            // one is stacked so back returns to it.
            if (content == currentContent) {
                ChromiumContent wrapper = createAndAttachWrapper(windowHelper, newWebContents);
                if (currentContent != null) {
                    backStack.add(currentContent);
                }
                setWrapper(wrapper);
            }
            else {
                // New web contents for a hidden content are destroyed at once.
                newWebContents.destroy();
            }
        }
    }

    /**
     * Popup menu for the current messenger.
     */
    public final class ContextMenuHandler extends ContextMenuPopupHelper
    {
        /**
         * Supplies the shortcut hint for each menu item.
         */
        public final MenuPosition menuCallbacks = new MenuPosition();

        @Override
        public final ContextMenuPopupHelper.MenuPositionInfo createMenuInfo()
        {
            return menuCallbacks;
        }

        @Override
        public final void populateMenu(TabMenuSource menu, View placementView)
        {
            // Mute shows unless the site's notification permission is DENIED, and unmute shows
            // only when it is; with no controller or no current site, mute shows.
            menu.inflate(R.menu.messengers);

            SiteController controller = siteController;
            HistoryKey site = controller != null ? controller.currentSite : null;
            boolean muted = false;
            if (site != null) {
                PermissionManager manager = PermissionManager.instance;
                String origin = MessengersActivity.originOf(site);
                if (manager.getPermission(PermissionType.NOTIFICATIONS, origin, false) == Permission.DENIED) {
                    muted = true;
                }
            }
            androidx.appcompat.view.menu.MenuBuilder opMenu = menu.menu;
            opMenu.findItem(R.id.mute).setVisible(!muted);
            opMenu.findItem(R.id.unmute).setVisible(muted);
        }

        @Override
        public final boolean onMenuItemClick(MenuItem item)
        {
            SiteController controller = siteController;
            HistoryKey site = controller != null ? controller.currentSite : null;
            // With no current site no item is handled.
            if (site == null) return false;

            // Reload reselects the current site, which goes through selectSite's same-site path
            // and loads the site's address again.
            if (item.getItemId() == R.id.reload) {
                SiteController current = siteController;
                HistoryKey currentSite = current.currentSite;
                if (currentSite != null) {
                    current.selectSite(currentSite);
                }
                else {
                    getActiveContents().a0().t(true);
                }
                return true;
            }
            int itemId = item.getItemId();
            PermissionType type = PermissionType.NOTIFICATIONS;
            // Mute and unmute set the notification permission for the site's origin to DENIED and
            // GRANTED.
            if (itemId == R.id.mute) {
                PermissionManager.instance.setPermission(
                        false, MessengersActivity.originOf(site), type, Permission.DENIED, true);
                return true;
            }
            if (item.getItemId() == R.id.unmute) {
                PermissionManager.instance.setPermission(
                        false, MessengersActivity.originOf(site), type, Permission.GRANTED, true);
                return true;
            }
            // Logout passes the site's origin to BrowserDataManager.requestSiteData, or a separate
            // login host for one messenger host, then reselects the site to load it again.
            if (item.getItemId() == R.id.logout) {
                String url = MessengersActivity.originOf(site);
                if (site.uri.getHost().equals("m.vk.com")) {
                    url = site.uri.getScheme() + "://login.vk.com";
                }
                BrowserDataManager.requestSiteData(url, false);
                siteController.selectSite(site);
                return true;
            }
            return false;
        }

        public final class MenuPosition implements ContextMenuPopupHelper.MenuPositionInfo
        {
            /** The keyboard shortcut shown beside a menu item: reload has the screen's reload-tab shortcut. */
            @Override
            public final int mapPosition(int itemId)
            {
                return itemId == R.id.reload ? R.id.kbd_shortcut_reload_tab : 0;
            }
        }
    }

    /**
     * Gives GlobalKeyHandler the labels and actions of the focus stack's current listener.
     */
    public final class ShortcutListener implements GlobalKeyHandler.Listener
    {
        @Override
        public final String getShortcutLabel(int keyCode)
        {
            // No current listener, or a listener without shortcuts, gives no label.
            FocusRegistry.FocusListener listener = keyHandlerRegistry.currentListener;
            if (listener != null) {
                KeyboardShortcuts shortcuts = listener.getPopupStyle();
                if (shortcuts != null) {
                    return shortcuts.getLabel(keyCode);
                }
            }
            return null;
        }

        @Override
        public final Runnable getShortcutAction(int keyCode, KeyEvent event)
        {
            Runnable action = null;
            // Key codes 0, 1, 3, 4 and 6 get no action; others are looked up in the current
            // listener's shortcuts by the key event.
            switch (keyCode) {
                case 0:
                case 1:
                case 3:
                case 4:
                case 6:
                    break;

                default:
                    FocusRegistry.FocusListener listener = keyHandlerRegistry.currentListener;
                    if (listener != null) {
                        KeyboardShortcuts shortcuts = listener.getPopupStyle();
                        if (shortcuts != null) {
                            action = shortcuts.findAction(event);
                        }
                    }
                    break;
            }
            return action;
        }
    }

    /**
     * Takes over confirmation of downloads that start in this activity's contents.
     */
    public final class DownloadConfirmListener implements DownloadCoordinator.DownloadInterceptor
    {
        @Override
        public final boolean intercept(DownloadSource confirmation, DownloadItem item, int mode)
        {
            // A download from neither the active contents nor a stacked content returns false, so
            // this interceptor does not handle it.
            WebContents contents = item.getWebContents();
            if (contents != getActiveContents()) {
                boolean stacked = false;
                for (ChromiumContent content : backStack) {
                    if (content.getWebContents() == item.getWebContents()) {
                        stacked = true;
                        break;
                    }
                }
                if (!stacked) {
                    return false;
                }
            }
            // The confirmation is shown by the tab manager's download manager, tied to the content
            // that started the download.
            ChromiumContent content = ChromiumContent.fromContents(item.getWebContents());
            int flags = OperaApplication.FLAGS_NONE;
            ((OperaApplication) getApplication()).getTabManager().downloadManager
                    .showConfirmation(confirmation, item, null, mode, content, false);
            return true;
        }
    }

    public final class StateListener
    {
    }

    /**
     * The web contents of each messenger site kept while another site is shown: the site's root
     * content and its back stack; current is the shown site's. A site the registry drops loses its
     * contents.
     */
    public static final class SiteContentCache implements MessengerRegistry.Listener
    {
        /**
         * A site's root content and the contents stacked above it.
         */
        public static final class Item
        {
            public final ChromiumContent content;
            public final List<ChromiumContent> stack;

            public Item(ChromiumContent content, Collection<ChromiumContent> stack)
            {
                this.content = content;
                // The stack is copied, so later changes to backStack do not reach a stored Item.
                this.stack = new ArrayList<>(stack);
            }

            /**
             * True for the root or any stacked content.
             */
            public final boolean contains(ChromiumContent other)
            {
                return content == other || stack.contains(other);
            }

            /**
             * Runs the action on the root first, then on the stacked contents in order.
             */
            public final void forEach(Consumer<ChromiumContent> action)
            {
                action.accept(content);
                for (ChromiumContent stacked : stack) {
                    action.accept(stacked);
                }
            }
        }

        public final MessengerRegistry registry;
        /**
         * Keyed by reference, so one site holds one entry; put for a site already present replaces
         * its Item.
         */
        public final IdentityHashMap<HistoryKey, Item> entries = new IdentityHashMap<>();
        /**
         * The shown content and its stack; onMessengerRemoved leaves it alone.
         */
        public Item current;

        public SiteContentCache(MessengerRegistry registry)
        {
            this.registry = registry;
            // The cache joins the registry's listeners at construction; onDestroy removes it.
            registry.listeners.add(this);
        }

        /**
         * Stores a new Item with a copy of the given stack.
         */
        public final void put(HistoryKey site, ChromiumContent content, Collection<ChromiumContent> stack)
        {
            entries.put(site, new Item(content, stack));
        }

        /**
         * Scans every Item, so the cost grows with the number of cached sites and stacked pages.
         */
        public final boolean contains(ChromiumContent content)
        {
            for (Item item : entries.values()) {
                if (item.contains(content)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void onShown()
        {
        }

        @Override
        public final void onMessengerAdded()
        {
        }

        /**
         * Each site no longer in the registry has its root and stacked contents destroyed and its
         * entry removed through the iterator, so the scan goes on safely.
         */
        @Override
        public final void onMessengerRemoved()
        {
            Iterator<Map.Entry<HistoryKey, Item>> iterator = entries.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<HistoryKey, Item> entry = iterator.next();
                // Tests membership with the registry list's own contains method.
                if (!registry.getMessengers().contains(entry.getKey())) {
                    entry.getValue().forEach(ChromiumContent::destroy3);
                    iterator.remove();
                }
            }
        }
    }
}
