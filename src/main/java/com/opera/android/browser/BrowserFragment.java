package com.opera.android.browser;

import J.N;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import unnamed.BaseActivity;
import com.opera.android.OperaActivity;
import com.opera.android.OperaApplication;
import com.opera.android.browser.chromium.ChromiumAdDelegate;
import com.opera.android.browser.chromium.ChromiumContainerView;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.nightmode.NightModeController;
import com.opera.android.settings.SettingsManager;
import com.opera.android.singletons.SingletonRegistry;
import com.opera.android.singletons.SingletonSlot;
import com.opera.android.ui.BottomSheetController;
import com.opera.android.ui.DialogController;
import com.opera.android.ui.Popup;
import com.opera.android.ui.PopupController;
import com.opera.android.ui.SheetQueue;
import com.opera.android.ui.TabDialogQueue;
import com.opera.android.ui.UiBridge;
import com.opera.android.utilities.MainThread;
import com.opera.android.webapps.WebappActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.ui.base.WindowAndroid;

import unnamed.ActivityWindowHost;
import unnamed.AdBlockingController;
import unnamed.BooleanStateListener;
import com.opera.android.BrowserActivity2;
import unnamed.ChainedTask;
import unnamed.ConfirmationDialog;
import unnamed.ContainerVisibilityController;
import com.opera.android.ui.DialogRequest;
import unnamed.EventBus;
import unnamed.ExternalUrlRequest;
import unnamed.ExternalUrlResolver;
import unnamed.LazyInstance;
import unnamed.LifecycleHost;
import unnamed.LiveDataState;
import unnamed.OperatorFeaturesHolder;
import unnamed.PageLoadStatisticsConfig;
import unnamed.PendingDialogHolder;
import unnamed.PrefsUtil;
import unnamed.ProviderEntry;
import unnamed.AppStateProviderFactory;
import unnamed.ProviderLookup;
import unnamed.RemoteConfigType;
import unnamed.RemoteConfigs;
import unnamed.ScrollCaptureController;
import unnamed.ServiceFactory;
import unnamed.ServiceFactory2;
import unnamed.SettingsChangeListener;
import unnamed.SharedPreferencesSupplier;
import unnamed.SheetOffsetAnimator;
import unnamed.SubscriptionUtils;
import unnamed.TabComponent;
import unnamed.TabOrigin;
import unnamed.TabSyncFactory;
import unnamed.TabViewController;
import unnamed.TaskBase;
import unnamed.ToolbarController;
import unnamed.ToolbarMode;
import unnamed.ViewUtils;
import unnamed.WebContentsMonitor;

public class BrowserFragment extends Fragment {

    public static final int DEFAULT_FLAGS = 0;

    public final ChromeListener chromeListener = new ChromeListener();
    public final ToolbarDispositionObserver toolbarObserver =
            new ToolbarDispositionObserver();
    public final ThemeObserver themeObserver = new ThemeObserver();
    public final Providers providers = new Providers();
    /**
     * Runs once per restore: it cancels the 5-second fallback, unregisters itself and starts
     * hiding the placeholder, so a tab shown after the timeout has fired changes nothing.
     */
    public final EmptyTabObserver pendingTabObserver = new EmptyTabObserver() {
        @Override
        public final void onTabShown(BrowserTab tab) {
            if (pendingTask != null) {
                pendingTask.cancel(false);
                pendingTask = null;
            }
            tab.removeObserver(this);
            updateBackgroundPlaceholder(false);
        }
    };
    public SettingsManager settingsManager;
    public ContainerVisibilityController tabSwitcher;
    public TabManager tabGroup;
    public TabFactory tabPresenter;
    public TabComponent tabManager;
    public ToolbarController toolbarController;
    public TabDialogQueue uiController;
    public FrameLayout rootLayout;
    public int topInset;
    public int bottomInset;
    public int sideInset;
    public ChromiumContainerView containerView;
    public boolean backgroundVisible;
    public PageStateController navigationHelper;
    public ChainedTask<Void, Void> pendingTask;
    public BannerBlockerHelper bannerBlocker;
    public ChromiumAdDelegate adDelegate;
    public ExternalUrlHelper externalUrlHelper;
    public ThumbScrollerEnabledObserver thumbScrollerObserver;

    public final OperaActivity getOperaActivity() {
        return (OperaActivity) getActivity();
    }

    /**
     * Showing takes effect at once, while hiding runs 100 ms later on the main thread. Repeat
     * calls with the current state return early, so a second hide request does not queue another
     * task.
     */
    public final void updateBackgroundPlaceholder(boolean visible) {
        if (backgroundVisible == visible) {
            return;
        }

        // The flag changes before the delayed hide runs, so a hide request made in the meantime
        // returns early.
        backgroundVisible = visible;
        if (visible) {
            setPlaceholderVisible(true);
            return;
        }

        // Hiding is delayed briefly to avoid flicker between tab switches.
        new ChainedTask<Void, Void>(MainThread.executor.wrap(() ->
                setPlaceholderVisible(false))).schedule(null,
                100L,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Sets the flag and the view directly, with no delay and no early return; the delayed hide
     * ends up here.
     */
    public final void setPlaceholderVisible(boolean visible) {
        backgroundVisible = visible;
        rootLayout.findViewById(R.id.background_placeholder).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the placeholder up until the restored tab reports it is shown, or until 5 seconds
     * pass. Restore modes 1 and 3, native pages and crashed tabs never get a placeholder.
     */
    public final void restoreTab(Tab tab, int navBehaviour) {
        if (navBehaviour == 3 || navBehaviour == 1 || tab.isNativePage() ||
                tab.isCrashed()) {
            return;
        }

        updateBackgroundPlaceholder(true);

        // Removing first keeps the observer registered only once when the same tab is restored
        // again.
        tab.removeObserver(pendingTabObserver);
        tab.addObserver(pendingTabObserver);

        // Only one timeout is pending at a time; a newer restore replaces the older one's timeout.
        if (pendingTask != null) {
            pendingTask.cancel(false);
        }

        // Gives up waiting for the tab to be shown after a timeout.
        pendingTask = new ChainedTask<>(MainThread.executor.wrap(() -> {
            tab.removeObserver(pendingTabObserver);
            updateBackgroundPlaceholder(false);
        }));
        pendingTask.schedule(null, 5L,
                TimeUnit.SECONDS);
    }

    /**
     * The cast holds only while the root of R.layout.browser_fragment is a
     * BrowserFragmentFrameLayout; any other root throws ClassCastException here.
     */
    @Override
    public final View getView() {
        return (BrowserFragmentFrameLayout) super.getView();
    }

    /**
     * Order matters: the URL helper must exist before createTabComponent, the settings manager
     * before the blockers and factories, and tabGroup before anything that observes it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OperaActivity activity = getOperaActivity();

        externalUrlHelper = new ExternalUrlHelper(activity);

        toolbarController =
                new ToolbarController(activity instanceof WebappActivity,
                        activity.webContentsMonitor,
                        activity.lifecycleListeners);

        BrowserActivity2 root = (BrowserActivity2) getActivity();
        tabManager = activity.createTabComponent(externalUrlHelper);

        OperaApplication application = (OperaApplication) activity.getApplication();
        settingsManager = application.getSettingsManager();
        adDelegate = new ChromiumAdDelegate(settingsManager);
        bannerBlocker = new BannerBlockerHelper(settingsManager);

        tabPresenter =
                new TabFactory(new TabPreferences(PrefsUtil.getPreferences(getActivity(),
                        MainThread.executor, "BrowserFragmentPrefs"), tabManager),
                        root, settingsManager, providers,
                        new FactoryCallbacks());

        tabGroup = new TabManager(this,
                MainThread.executor,
                tabPresenter,
                settingsManager,
                new OperatorFeaturesHolder(getActivity()),
                new ServiceFactory2(application, 7),
                (PageLoadStatisticsConfig) RemoteConfigs.get(application.getApplicationContext(),
                        RemoteConfigType.PAGE_LOAD_STATISTICS_DOMAIN_MAP,
                        PageLoadStatisticsConfig.DEFAULT),
                new AppStateProviderFactory(1),
                new TabSyncFactory(1),
                new SharedPreferencesSupplier(10));

        // Lazily creates the application-wide holder that tracks the current tab manager.
        SingletonSlot slot = ((OperaApplication) activity.getApplication()).singletons.tabManagerHolder;
        // Lazy creation under the slot lock, so concurrent callers get the same holder.
        Object holderInstance;
        synchronized (slot.lock) {
            if (slot.value == null) {
                slot.value = new TabManagerHolder();
            }
            holderInstance = slot.value;
        }
        TabManagerHolder holder = (TabManagerHolder) holderInstance;
        // The holder follows one manager at a time. Its observer moves from the previous manager
        // to this one, so events from an older fragment's tabs no longer reach it.
        TabManager previous = holder.current.get();
        TabManager.Observer holderObserver = holder.observer;
        if (previous != null) {
            previous.removeObserver(holderObserver);
        }
        holder.current.set(tabGroup);
        tabGroup.addObserver(holderObserver);

        // ActiveTabObserver decides whether a newly activated tab gets the restore placeholder.
        tabGroup.addObserver(new ActiveTabObserver());
        tabGroup.addTabObserver(new TabEventsObserver());

        tabSwitcher = new ContainerVisibilityController(tabGroup, toolbarController.state);

        navigationHelper = new PageStateController(MainThread.executor, this,
                tabSwitcher, tabGroup);

        new TabStateMonitor(getActivity(),
                tabGroup,
                EventBus.getInstance());
        new TabUiMonitor(getActivity(), tabGroup);
        new AdBlockingController(tabGroup,
                settingsManager);

        settingsManager.addListener(themeObserver);
        NightModeController.addListener(themeObserver);
        // Sets the background colour once up front, because onCreateView hands it to
        // TabViewController before any theme change arrives.
        themeObserver.update();

        // Must exist before onCreateView, which reads its enabledState.
        thumbScrollerObserver = new ThumbScrollerEnabledObserver(settingsManager);
        getLifecycle().addObserver(thumbScrollerObserver);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootLayout =
                (FrameLayout) inflater.inflate(R.layout.browser_fragment, container, false);

        // The web contents container belongs to the activity, not to the inflated layout.
        ChromiumContainerView view = getOperaActivity().getChromiumContainerView();
        containerView = view;

        ActivityWindowHost keyboardHandler = getOperaActivity().windowAndroid;
        ToolbarMode negativeStrategy = view.viewHost;
        negativeStrategy.attachWindow(keyboardHandler);
        keyboardHandler.keyboardDelegate = negativeStrategy.keyboard.delegate;
        keyboardHandler.touchExplorationEnabled =
                keyboardHandler.accessibilityManager.isTouchExplorationEnabled();

        keyboardHandler.refreshState();
        keyboardHandler.touchExplorationMonitor =
                new WindowAndroid.d(keyboardHandler);

        // The scroll capture hint and callback APIs exist only from Android 12 (API 31), so older
        // devices get no controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            view.insetsListener =
                    new ScrollCaptureController(view.contentListeners);
        }

        TabComponent component = tabManager;
        component.toolbarController = toolbarController;
        component.viewController = new TabViewController(component.activity,
                toolbarController.state, containerView, component.tabHost,
                component.pageHost, component.overlayHost, component.menuHost,
                themeObserver.backgroundColor,
                thumbScrollerObserver.enabledState);

        // Binds the visibility controller to the container and records its current visibility as
        // the starting state.
        tabSwitcher.visibility = (tabSwitcher.view = containerView).getVisibility();

        // Registered here and removed in onDestroyView. This keeps ChromeListener, which reads
        // containerView without a null check, from running after onDestroy clears that field.
        getOperaActivity().webContentsMonitor.addListener(chromeListener);
        settingsManager.addListener(toolbarObserver);

        // The field is stored before the call, because updateToolbarDisposition reads
        // toolbarObserver.disposition instead of its argument.
        updateToolbarDisposition(toolbarObserver.disposition =
                toolbarObserver.computeDisposition());

        return rootLayout;
    }

    /**
     * Cleanup mirrors onCreate; listeners added in onCreateView are removed in onDestroyView
     * instead.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        NightModeController.removeListener(themeObserver);
        settingsManager.removeListener(themeObserver);

        if (pendingTask != null) {
            pendingTask.cancel(false);
            pendingTask = null;
        }

        TabManager manager = tabGroup;
        // Each observer is notified on its own, so one that throws is reported without skipping
        // the rest or the teardown below.
        for (TabManager.Observer observer : manager.observers) {
            try {
                observer.onDestroy();
            } catch (RuntimeException e) {
                CrashReporter.report(e);
            }
        }
        manager.observers.clear();
        TabCountTracker countTracker = manager.countTracker;
        if (countTracker != null) {
            countTracker.model.observers.removeObserver(countTracker);
        }
        TabSettingsSync settingsSync = manager.settingsSync;
        if (settingsSync != null) {
            settingsSync.settingsManager.removeListener(settingsSync);
            settingsSync.model.observers.removeObserver(settingsSync);
            settingsSync.source.removeListener(settingsSync);
        }
        TabThemeUpdater themeUpdater = manager.themeUpdater;
        if (themeUpdater != null) {
            themeUpdater.settingsManager.removeListener(themeUpdater);
            themeUpdater.model.observers.removeObserver(themeUpdater);
        }
        TabListObserver listObserver = manager.listObserver;
        if (listObserver != null) {
            TabModel model = listObserver.model;
            if (model != null) {
                model.observers.removeObserver(listObserver);
            }
        }
        manager.loadQueue.entries.clear();
        SubscriptionUtils.unsubscribe(manager.subscriptions);
        NightModeController.removeListener(manager.nightModeListener);
        // The active tab is deactivated before any tab is destroyed.
        Tab activeTab = manager.activeTab;
        if (activeTab != null) {
            ((BrowserTab) activeTab.getImpl()).setActive(false);
        }
        for (Tab tab : manager.tabs) {
            tab.destroy();
        }

        providers.entries.clear();
        bannerBlocker.settingsManager.removeListener(bannerBlocker);
        adDelegate.settingsManager.removeListener(adDelegate);

        PageStateController pageState = navigationHelper;
        PageStateController.PendingUpdate pendingUpdate = pageState.pendingUpdate;
        if (pendingUpdate != null) {
            pendingUpdate.cancel(true);
            pageState.pendingUpdate = null;
        }

        ToolbarController toolbar = toolbarController;
        if (toolbar != null) {
            toolbar.visibilitySource.removeObserver(toolbar.visibilityObserver);
            SheetOffsetAnimator offsetAnimator = toolbar.offsetAnimator;
            offsetAnimator.view = null;
            offsetAnimator.listener = null;
            ValueAnimator animator = offsetAnimator.animator;
            if (animator != null) {
                animator.cancel();
            }
        }

        ChromiumContainerView view = containerView;
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ScrollCaptureController controller = view.insetsListener;
                if (controller != null) {
                    controller.source.removeListener(controller);
                    View target = controller.view;
                    if (target != null) {
                        target.setScrollCaptureHint(0);
                        target.setScrollCaptureCallback(null);
                    }
                    view.insetsListener = null;
                }
            }
            // containerView is cleared afterwards so a second teardown path does not reach the
            // destroyed host.
            view.viewHost.destroy();

            containerView = null;
        }

        if (externalUrlHelper != null) {
            externalUrlHelper = null;
        }

        thumbScrollerObserver = null;
    }

    /**
     * Removes what onCreateView registered. Fragments get this callback before onDestroy.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        settingsManager.removeListener(toolbarObserver);

        getOperaActivity().webContentsMonitor.listeners.removeObserver(chromeListener);
    }

    @Override
    public final void onPause() {
        // Flushes the native browser context state.
        N.MP_D9iRv();

        // Tabs are paused before the superclass call, while the fragment is still in the resumed
        // state.
        for (Tab tab : tabGroup.getTabs()) {
            tab.pause(true);
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only the active tab is shown again; background tabs stay as onPause left them.
        Tab tab = tabGroup.activeTab;
        if (tab != null) {
            tab.show();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        tabGroup.refreshAppearance();
    }

    @Override
    public final void onStop() {
        // The active tab is hidden before the superclass call, mirroring onResume.
        Tab tab = tabGroup.activeTab;
        if (tab != null) {
            tab.hide();
        }

        super.onStop();
    }

    /**
     * A disposition of 0 means no toolbar. The controller is updated only when that changes, while
     * the container layout is reapplied on every call.
     */
    private void updateToolbarDisposition(int flags) {
        final boolean hasToolbar = flags != 0;
        if (toolbarController.hasToolbar != hasToolbar) {
            toolbarController.hasToolbar = hasToolbar;
            toolbarController.update(3, false);
        }

        // The container is null before onCreateView and after onDestroy; the toolbar flag is still
        // updated then.
        ChromiumContainerView view = containerView;
        if (view != null) {
            ChromiumContainerView.LayoutState state = view.layoutState;
            state.top = topInset;
            state.bottom = bottomInset;
            state.side = sideInset;
            state.disposition = toolbarObserver.disposition;
            state.apply();
        }
    }

    public static final class Providers implements ProviderLookup {

        public final HashMap<String, ProviderEntry> entries = new HashMap<>();
    }

    public final class FactoryCallbacks implements TaskBase {
    }

    /**
     * Both callbacks ignore their arguments and recompute the detached state from the monitor, so
     * contents count as detached while the monitor is paused or minimized.
     */
    public final class ChromeListener
            implements BooleanStateListener {
        @Override
        public final void onVisibilityChanged(boolean owner) {
            WebContentsMonitor monitor = getOperaActivity().webContentsMonitor;
            boolean detached = monitor.paused || monitor.isMinimized();
            ChromiumContainerView.LayoutState state = containerView.layoutState;
            state.webContentsDetached = detached;
            state.apply();
        }

        @Override
        public final void onModeChanged(boolean owner, boolean refresh) {
            WebContentsMonitor monitor = getOperaActivity().webContentsMonitor;
            boolean detached = monitor.paused || monitor.isMinimized();
            ChromiumContainerView.LayoutState state = containerView.layoutState;
            state.webContentsDetached = detached;
            state.apply();
        }
    }

    /**
     * The resolver lives in a lazy holder, so it is built on first use rather than when the helper
     * is created.
     */
    public static final class ExternalUrlHelper {

        public final ResolverHolder resolverHolder = new ResolverHolder();
        public final BaseActivity activity;

        public ExternalUrlHelper(OperaActivity activity) {
            this.activity = activity;
        }

        public final class ResolverHolder extends LazyInstance
                implements ExternalUrlResolver.Delegate {

            @Override
            public final Object create() {
                OperaApplication application =
                        OperaApplication.fromActivity(activity);
                return new ExternalUrlResolver(activity,
                        this,
                        new ServiceFactory(application, 7));
            }

            /**
             * Returns false without showing anything when the request has no tab. Otherwise the
             * dialog joins that tab's queue and true is returned.
             */
            public final boolean confirmExternalUrl(ExternalUrlRequest request,
                             int messageId,
                             ConfirmationDialog.Listener listener) {
                Tab tab = request.getTab();
                if (tab == null) {
                    return false;
                }

                ConfirmationDialog dialog = new ConfirmationDialog(
                                R.string.external_url_confirmation_title,
                                messageId, R.string.open_app_button, listener, true);

                activity.uiController.dialogQueue.show(tab, dialog);
                return true;
            }
        }
    }

    /**
     * The background is black while the dark theme is active and white otherwise. Only the two
     * theme keys trigger an update.
     */
    public final class ThemeObserver implements NightModeController.Listener,
            SettingsChangeListener {

        public final LiveDataState<Integer> backgroundColor =
                new LiveDataState<>();

        @Override
        public final void onNightModeChanged(boolean enabled) {
            tabGroup.refreshAppearance();
            update();
        }

        @Override
        public final void onSettingChanged(String key) {
            if ("app_theme".equals(key) || "night_mode_switch_theme".equals(key)) {
                tabGroup.refreshAppearance();
                update();
            }
        }

        public final void update() {
            backgroundColor.set(
                    settingsManager.isDarkThemeActive(
                            getOperaActivity().nightModeState) ? Color.BLACK : Color.WHITE);
        }
    }

    /**
     * The starting value is read at construction, and later changes to thumb_scroller_enabled are
     * pushed to enabledState.
     */
    public static class ThumbScrollerEnabledObserver
            extends UiBridge implements SettingsChangeListener {

        public final LiveDataState<Boolean> enabledState =
                new LiveDataState<>();
        public final SettingsManager settingsManager;

        public ThumbScrollerEnabledObserver(SettingsManager settingsManager) {
            this.settingsManager = settingsManager;

            enabledState.set(
                    settingsManager.getBoolean("thumb_scroller_enabled"));
            settingsManager.addListener(this);
        }

        /**
         * When called, this unregisters from both the lifecycle and the settings, so no further
         * setting changes reach enabledState.
         */
        @Override
        public final void onAttached(LifecycleHost owner) {
            owner.getLifecycle().removeObserver(this);
            settingsManager.removeListener(this);
        }

        @Override
        public final void onSettingChanged(String key) {
            if ("thumb_scroller_enabled".equals(key)) {
                enabledState.set(
                        settingsManager.getBoolean("thumb_scroller_enabled"));
            }
        }
    }

    public final class ActiveTabObserver implements TabManager.Observer {

        /**
         * Holds tabs that were inserted but not yet activated. The first activation of such a tab
         * takes the restore path, and later activations do not.
         */
        public final HashSet<Tab> mDestroyedTabs = new HashSet<>();

        @Override
        public final void onActiveTabChanged(Tab previous, Tab current) {
            uiController.currentTab = current;
            DialogController dialogs = uiController.controller;
            // Any open dialog is dismissed on every switch, including a switch to no tab.
            if (dialogs.activeRequest != null) {
                dialogs.dismissActive();
            }
            if (current != null) {
                // External tabs discard every pending dialog, sheet, popup and bottom sheet with
                // CANCELLED, while other tabs go on to the next queued dialog.
                if (current.getOrigin() != TabOrigin.External) {
                    dialogs.showNext();
                } else {
                    ((SheetQueue) dialogs.sheetQueue).cancelAll();
                    PendingDialogHolder holder = (PendingDialogHolder) dialogs.pendingDialog;
                    Pair pending = holder.pending;
                    DialogController.Request.Result result =
                            DialogController.Request.Result.CANCELLED;
                    if (pending != null) {
                        ((DialogRequest) pending.second).finish(result);
                        holder.pending = null;
                    }
                    dialogs.overlay.dismissAll();
                    PopupController popups = dialogs.popupController;
                    if (popups != null) {
                        Pair shown = popups.current;
                        if (shown != null) {
                            ((Popup) shown.second).finish(result);
                        }
                    }
                    BottomSheetController bottomSheet = dialogs.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.cancel();
                    }
                }
            }

            // A null or already-seen tab is not in the set; in that case the placeholder is just
            // hidden.
            if (!mDestroyedTabs.remove(current)) {
                updateBackgroundPlaceholder(false);
                return;
            }
            restoreTab(current,
                    navigationHelper.getRestoreMode(current));
        }

        @Override
        public final void onTabClosed(Tab tab) {
            uiController.onTabRemoved(tab);
        }

        /**
         * The inserted tab is recorded whatever the other arguments say.
         */
        @Override
        public final void onTabInserted(Tab tab, Tab other, boolean closing) {
            mDestroyedTabs.add(tab);
        }
    }

    public final class TabEventsObserver extends EmptyTabObserver {
        @Override
        public final void onTabReplaced(BrowserTab oldTab, BrowserTab newTab) {
            tabGroup.replaceTab(oldTab, newTab, true);
            ViewUtils.updateSystemBars(getActivity().getWindow());
        }

        /**
         * Only the active tab updates page state; an inactive tab is handed to onTabRemoved of the
         * dialog queue instead.
         */
        @Override
        public final void onTabUpdated(BrowserTab tab) {
            if (tab.isActive()) {
                navigationHelper.post(navigationHelper.new Update(tab), false);
            } else {
                uiController.onTabRemoved(tab);
            }
        }

        /**
         * Only a dialog flagged dismissOnNavigation is closed, and only when navigation starts in
         * the active tab.
         */
        @Override
        public final void onNavigationStarted(BrowserTab tab, NavigationHandle navigation) {
            if (tab.isActive()) {
                DialogController dialogs = uiController.controller;
                DialogController.ActiveRequest active = dialogs.activeRequest;
                if (active != null && active.request.dismissOnNavigation) {
                    dialogs.dismissActive();
                }
            }
        }

        @Override
        public final void onLoadingStateChanged(BrowserTab tab, boolean isLoadingToDifferentDocument,
                      boolean isFragmentNavigation) {
            if (tab.isActive()) {
                navigationHelper.post(navigationHelper.new Update(tab), false);
            }
        }
    }

    public final class ToolbarDispositionObserver implements SettingsChangeListener {
        public int disposition;

        /**
         * Toolbar mode ordinal 1 gives 3. Ordinal 2 gives 1 for a top address bar and 2 otherwise.
         * Any other ordinal gives 0, meaning no toolbar.
         */
        public final int computeDisposition() {
            int ordinal = settingsManager.getToolbarMode(settingsManager.getAppLayout()).ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return 0;
                }
                return (settingsManager.getAddressBarPosition() ==
                        SettingsManager.AddressBarPosition.TOP) ?
                        1 : 2;
            }
            return 3;
        }

        @Override
        public final void onSettingChanged(String key) {
            if ("toolbar_disposition_classic".equals(key) ||
                    "toolbar_disposition_tablet".equals(key) ||
                    "addressbar_position".equals(key)) {
                int flags = computeDisposition();
                // Unchanged results skip the update, so repeated setting writes cause no relayout.
                if (disposition != flags) {
                    updateToolbarDisposition(disposition = flags);
                }
                return;
            }
        }
    }
}
