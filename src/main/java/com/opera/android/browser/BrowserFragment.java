/*
 * Hosts the browser's tab area and ties it to the activity. onCreate builds the toolbar
 * controller, the browser component, the setting-driven blockers, the tab factory and the
 * TabManager, then hangs observers on the manager. onCreateView borrows the activity's Chromium
 * container view and hands it to a TabViewController. URLs requested on the event bus go through
 * NavigationHandler into open(), which either loads into the active tab or creates a tab through
 * the factory and inserts it with tabManager. Tab switches and shows drive a background
 * placeholder and page-state transitions, while setting and night-mode observers push toolbar
 * disposition, theme colour and the thumb scroller flag into shared state. onDestroyView undoes
 * the view-time registrations and onDestroy undoes the rest.
 */
package com.opera.android.browser;

import J.N;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.common.eventbus.Subscribe;

import com.browser.operb.R;
import unnamed.TabOpenMode;
import unnamed.BaseActivity;
import com.opera.android.BaseBrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.browser.chromium.ChromiumAdDelegate;
import com.opera.android.browser.chromium.ChromiumContainerView;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.nightmode.NightMode;
import com.opera.android.settings.SettingsManager;
import com.opera.android.singletons.SingletonRegistry;
import com.opera.android.singletons.SingletonSlot;
import com.opera.android.ui.TabDialogQueue;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.ui.UiBridge;
import com.opera.android.utilities.MainThread;
import com.opera.android.webapps.WebappActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.ui.base.WindowAndroid;

import unnamed.ActivityWindowAndroid;
import unnamed.AdBlockingController;
import unnamed.BooleanStateListener;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity2;
import unnamed.ChainedTask;
import unnamed.ConfirmationDialog;
import unnamed.ContainerVisibilityController;
import unnamed.EventBus;
import unnamed.ExternalUrlRequest;
import unnamed.ExternalUrlResolver;
import unnamed.RetryableError;
import unnamed.LazyValue;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LiveDataState;
import unnamed.PrefsUtil;
import unnamed.ProviderEntry;
import unnamed.ProviderLookup;
import unnamed.ScrollCaptureController;
import unnamed.ServiceFactory;
import unnamed.SettingsListener;
import unnamed.SheetOffsetAnimator;
import unnamed.BrowserComponent;
import unnamed.DeepLinkRouter;
import unnamed.TabViewController;
import unnamed.TaskBase;
import unnamed.ToolbarController;
import unnamed.SwapCallbackView;
import unnamed.ViewUtils;
import unnamed.WebContentsMonitor;

public class BrowserFragment extends Fragment {

    /**
     * A zero flags value; updateToolbarDisposition reads a disposition of 0 as no toolbar.
     */
    public static final int DEFAULT_FLAGS = 0;

    public final ChromeListener chromeListener = new ChromeListener();
    public final ToolbarDispositionObserver toolbarObserver =
            new ToolbarDispositionObserver();
    public final ThemeObserver themeObserver = new ThemeObserver();
    public final NavigationHandler navigationHandler = new NavigationHandler();
    public final PageCallbacksImpl providers = new PageCallbacksImpl();
    /**
     * restoreTab attaches this to the tab being restored. The first show of that tab cancels the
     * 5-second timeout, detaches this observer so later shows are ignored, and asks for the
     * placeholder to be hidden.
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
    public TabManager tabManager;
    public TabFactory tabPresenter;
    public BrowserComponent browserComponent;
    public final Host host = new Host();
    public ToolbarController toolbarController;
    public TabDialogQueue uiController;
    public FrameLayout rootLayout;
    /**
     * These three insets are copied into the container's layout state on each
     * updateToolbarDisposition call.
     */
    public int topInset;
    public int bottomInset;
    public int sideInset;
    public ChromiumContainerView containerView;
    /**
     * The requested placeholder state. It can already be false while the placeholder is still on
     * screen during the 100 ms hide delay.
     */
    public boolean backgroundVisible;
    public PageStateController navigationHelper;
    /**
     * The timeout started by restoreTab. At most one stays live, because a new restore or a shown
     * tab cancels the old one, and onDestroy cancels it too.
     */
    public ChainedTask<Void, Void> pendingTask;
    public BannerBlockerHelper bannerBlocker;
    public ChromiumAdDelegate adDelegate;
    public ThumbScrollerEnabledObserver thumbScrollerObserver;

    /**
     * The cast throws ClassCastException if the hosting activity is not a BaseBrowserActivity.
     */
    public final BaseBrowserActivity getOperaActivity() {
        return (BaseBrowserActivity) getActivity();
    }

    /**
     * Shows the placeholder at once, but hides it only after 100 ms. A call that repeats the
     * current requested state does nothing.
     */
    public final void updateBackgroundPlaceholder(boolean visible) {
        if (backgroundVisible == visible) {
            return;
        }

        backgroundVisible = visible;
        if (visible) {
            setPlaceholderVisible(true);
            return;
        }

        // Hiding is delayed briefly to avoid flicker between tab switches.
        new ChainedTask<Void, Void>(MainThread.executor.postOnBackground(() -> {
            // Rechecks the flag when the delay ends. Example: hide at 0 ms then show at 50 ms
            // leaves backgroundVisible true, so this check skips and the placeholder never
            // disappears.
            if (!backgroundVisible) {
                setPlaceholderVisible(false);
            }
        })).schedule(null,
                100L,
                TimeUnit.MILLISECONDS, null);
    }

    /**
     * Applies the state to the view at once, with no delay, and syncs the flag. rootLayout must
     * already be inflated, so this only works after onCreateView.
     */
    public final void setPlaceholderVisible(boolean visible) {
        backgroundVisible = visible;
        rootLayout.findViewById(R.id.background_placeholder).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Covers the content with the placeholder while a newly switched-to tab is brought back. It
     * uncovers it when the tab is shown or after 5 seconds, whichever comes first. Navigation
     * behaviours 1 and 3, native pages and crashed tabs get no placeholder.
     */
    public final void restoreTab(Tab tab, int navBehaviour) {
        if (navBehaviour == 3 || navBehaviour == 1 || tab.isNativePage() ||
                tab.isCrashed()) {
            return;
        }

        updateBackgroundPlaceholder(true);

        // Removing first keeps the observer registered only once if the same tab is restored
        // again.
        tab.removeObserver(pendingTabObserver);
        tab.addObserver(pendingTabObserver);

        // Only the newest restore keeps a live timeout; the one it replaces is cancelled.
        if (pendingTask != null) {
            pendingTask.cancel(false);
        }

        // Gives up waiting for the tab to be shown after a timeout.
        pendingTask = new ChainedTask<>(MainThread.executor.postOnBackground(() -> {
            tab.removeObserver(pendingTabObserver);
            updateBackgroundPlaceholder(false);
        }));
        pendingTask.schedule(null, 5L,
                TimeUnit.SECONDS, null);
    }

    @Override
    public final View getView() {
        // The cast throws ClassCastException if the fragment's root view is of another type.
        return (BrowserFragmentFrameLayout) super.getView();
    }

    /**
     * Order matters: the URL helper must exist before createTabComponent, the settings manager
     * before the blockers and factories, and tabManager before anything that observes it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseBrowserActivity activity = getOperaActivity();

        // A web app activity gets its toolbar controller built in web-app mode.
        toolbarController =
                new ToolbarController(activity instanceof WebappActivity,
                        activity.taskRunner,
                        activity.lifecycleListeners);

        BrowserActivity2 root = (BrowserActivity2) getActivity();
        browserComponent = root.createBrowserComponent(host);

        OperaApplication application = (OperaApplication) activity.getApplication();
        settingsManager = application.getSettingsManager();
        // Both blockers are later removed from this settings manager in onDestroy, so it must be
        // fetched first.
        adDelegate = new ChromiumAdDelegate(settingsManager);
        bannerBlocker = new BannerBlockerHelper(settingsManager);

        // Tab ids come from an allocator backed by the fragment's own preferences file and the
        // browser component.
        tabPresenter =
                new TabFactory(new TabIdAllocator(PrefsUtil.getPreferences(getActivity(),
                        MainThread.executor, "BrowserFragmentPrefs"), browserComponent),
                        root, settingsManager, providers,
                        new FragmentCallbacksImpl());

        tabManager = new TabManager(this, tabPresenter, settingsManager);
        // Recently closed tabs need both the manager and the factory, so they are attached only
        // once both exist.
        tabManager.recentlyClosedTabs = new RecentlyClosedTabs(root, MainThread.executor, tabManager, tabPresenter);

        // Lazily creates the application-wide holder that tracks the current tab manager.
        SingletonSlot slot = ((OperaApplication) activity.getApplication()).singletons.tabManagerHolder;
        Object holderInstance;
        // The lock makes concurrent first callers share one holder instead of each creating its
        // own.
        synchronized (slot.lock) {
            if (slot.value == null) {
                slot.value = new TabObserverHolder();
            }
            holderInstance = slot.value;
        }
        TabObserverHolder holder = (TabObserverHolder) holderInstance;
        // The holder follows one manager at a time. Its listener moves from the previous manager
        // to this one, so events from an older fragment's tabs no longer reach it.
        TabManager previous = holder.observers.getValue();
        TabManager.Listener holderObserver = holder.destroyListener;
        if (previous != null) {
            previous.removeListener(holderObserver);
        }
        holder.observers.setValue(tabManager);
        tabManager.addListener(holderObserver);

        // These two observers drive the dialog queue, the background placeholder and the
        // page-state transitions from tab events.
        tabManager.addListener(new ActiveTabObserver());
        tabManager.addTabObserver(new TabEventsObserver());

        tabSwitcher = new ContainerVisibilityController(tabManager, toolbarController.state);

        navigationHelper = new PageStateController(MainThread.executor, this,
                tabSwitcher, tabManager);

        // These monitors are built for their effects on the manager and bus, and are not kept in
        // fields.
        new TabStateMonitor(getActivity(),
                tabManager,
                EventBus.getInstance());
        new TabUiMonitor(getActivity(), tabManager);
        new AdBlockingController(tabManager,
                settingsManager);
        // A web app's own fragment opens no URLs asked for elsewhere; the browser's does.
        if (!(activity instanceof WebappActivity)) {
            EventBus.register(navigationHandler);
        }

        settingsManager.addListener(themeObserver);
        NightMode.addListener(themeObserver);
        // Fills backgroundColor now, so onCreateView can pass TabViewController a value before any
        // theme change arrives.
        themeObserver.update();

        thumbScrollerObserver = new ThumbScrollerEnabledObserver(settingsManager);
        // Registering with the lifecycle lets the observer drop its own settings listener when the
        // fragment is destroyed.
        getLifecycle().addObserver(thumbScrollerObserver);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the returned view is added to container by the fragment
        // machinery.
        rootLayout =
                (FrameLayout) inflater.inflate(R.layout.browser_fragment, container, false);

        // The container view belongs to the activity and is only borrowed here. onDestroy destroys
        // its view host and clears this reference.
        ChromiumContainerView view = getOperaActivity().getChromiumContainerView();
        containerView = view;

        // Attaches the activity's window to the container's view host and copies over the keyboard
        // delegate and the current touch exploration state. It then refreshes the window and
        // installs its touch exploration monitor.
        ActivityWindowAndroid keyboardHandler = getOperaActivity().windowHelper;
        SwapCallbackView negativeStrategy = view.viewHost;
        negativeStrategy.attachWindow(keyboardHandler);
        keyboardHandler.keyboardDelegate = negativeStrategy.keyboard.delegate;
        keyboardHandler.touchExplorationEnabled =
                keyboardHandler.accessibilityManager.isTouchExplorationEnabled();

        keyboardHandler.refreshState();
        keyboardHandler.touchExplorationMonitor =
                new WindowAndroid.d(keyboardHandler);

        // Scroll capture exists only from Android 12 (API 31), so older versions get no
        // controller; onDestroy checks the same level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            view.insetsListener =
                    new ScrollCaptureController(view.contentListeners);
        }

        BrowserComponent component = browserComponent;
        component.toolbarController = toolbarController;
        // The view controller receives the theme colour and thumb scroller LiveDataState holders,
        // so later setting changes reach it without rebuilding it.
        component.viewController = new TabViewController(component.activity,
                toolbarController.state, containerView, component.tabHost,
                component.pageHost, component.overlayHost, component.menuHost,
                themeObserver.backgroundColor,
                thumbScrollerObserver.enabledState);

        // tabSwitcher starts from the container's actual visibility rather than an assumed one.
        tabSwitcher.visibility = (tabSwitcher.containerView = containerView).getVisibility();

        // Both listeners are removed again in onDestroyView, matching the view's lifetime.
        getOperaActivity().taskRunner.addListener(chromeListener);
        settingsManager.addListener(toolbarObserver);

        // The observer only reacts to later changes, so the first disposition is computed and
        // applied here.
        updateToolbarDisposition(toolbarObserver.disposition =
                toolbarObserver.computeDisposition());

        return rootLayout;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Mirrors the check in onCreate, so the handler is unregistered only where it was
        // registered.
        if (!(getActivity() instanceof WebappActivity)) {
            EventBus.unregister(navigationHandler);
        }
        NightMode.removeListener(themeObserver);
        settingsManager.removeListener(themeObserver);

        // Cancelling the timeout first keeps it from touching the placeholder after the fragment
        // is gone.
        if (pendingTask != null) {
            pendingTask.cancel(false);
            pendingTask = null;
        }

        // Listeners hear onDestroy first; then the active tab is deactivated and every tab destroyed.
        tabManager.destroy();

        // Empties the provider map shared with the tab factory.
        providers.entries.clear();
        bannerBlocker.settingsManager.removeListener(bannerBlocker);
        adDelegate.settingsManager.removeListener(adDelegate);

        // An unfinished page transition is ended with true and dropped, so it is not left pending.
        PageStateController pageState = navigationHelper;
        PageStateController.PendingTransition pendingTransition = pageState.pendingTransition;
        if (pendingTransition != null) {
            pendingTransition.onFinish(true);
            pageState.pendingTransition = null;
        }

        ToolbarController toolbar = toolbarController;
        // Detaches the toolbar from its visibility source and stops any offset animation. The
        // animator's target and listener are cleared before the cancel.
        if (toolbar != null) {
            toolbar.visibilitySource.removeObserver(toolbar.visibilityObserver);
            SheetOffsetAnimator offsetAnimator = toolbar.offsetAnimator;
            offsetAnimator.target = null;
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
                    // Undoes the controller's source.add(this): CallbackNotifier keeps its observers in
                    // one list.
                    controller.source.observers.removeObserver(controller);
                    View target = controller.view;
                    if (target != null) {
                        target.setScrollCaptureHint(0);
                        target.setScrollCaptureCallback(null);
                    }
                    view.insetsListener = null;
                }
            }
            // Destroys the container's view host and drops the reference; updateToolbarDisposition
            // skips layout work while it is null.
            view.viewHost.destroy();

            containerView = null;
        }

        // The observer unregisters itself through its lifecycle callback; only the reference is
        // dropped here.
        thumbScrollerObserver = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Undoes the two registrations made in onCreateView; the task runner's listener is removed
        // through its listeners list.
        settingsManager.removeListener(toolbarObserver);

        getOperaActivity().taskRunner.listeners.removeObserver(chromeListener);
    }

    @Override
    public final void onPause() {
        // Flushes the native browser context state.
        N.MP_D9iRv();

        // Every tab is paused, not just the active one, before super.onPause runs.
        for (Tab tab : tabManager.getTabs()) {
            tab.pause(true);
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only the active tab is shown on resume, after super.onResume.
        Tab tab = tabManager.activeTab;
        if (tab != null) {
            tab.show();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Uses the same appearance refresh that theme changes trigger.
        tabManager.refreshAppearance();
    }

    @Override
    public final void onStop() {
        // With no active tab, stopping does nothing beyond super.onStop.
        Tab tab = tabManager.activeTab;
        if (tab != null) {
            tab.close2();
        }

        super.onStop();
    }

    /**
     * Any non-zero disposition means a toolbar: 0 turns hasToolbar off, and 1, 2 or 3 turn it on.
     * update(3, false) runs only when that changes. The insets and disposition then go into the
     * container's layout state, which is skipped while no container is attached.
     */
    private void updateToolbarDisposition(int flags) {
        final boolean hasToolbar = flags != 0;
        if (toolbarController.hasToolbar != hasToolbar) {
            toolbarController.hasToolbar = hasToolbar;
            toolbarController.update(3, false);
        }

        ChromiumContainerView view = containerView;
        if (view != null) {
            ChromiumContainerView.LayoutState state = view.layoutState;
            state.top = topInset;
            state.bottom = bottomInset;
            state.side = sideInset;
            // Reads the observer's field rather than flags; both callers store the new value there
            // first, so the two agree.
            state.disposition = toolbarObserver.disposition;
            state.apply();
        }
    }

    /**
     * Opens a requested URL. It loads in the active tab when the request allows that and the
     * privacy matches; otherwise a new tab opens next to the tab the request came from.
     */
    public final void open(BrowserNavigator.NavigationRequest request) {
        Tab active = tabManager.activeTab;
        // SAME_AS_LAST_ACTIVE copies the active tab's privacy, so the privacy test below never
        // forces a new tab for such a request.
        if (request.openMode == TabOpenMode.SAME_AS_LAST_ACTIVE && active != null) {
            request.incognito = active.isIncognito();
        }
        // Example: with mode IF_DIRTY, an active tab whose history has 0 entries (or no history)
        // gives reuse true, while one with 3 entries gets a new tab instead.
        boolean reuse;
        if (request.newTab || active == null || request.incognito != active.isIncognito()) {
            reuse = false;
        } else if (request.mode == BrowserNavigator.NavigationMode.NO) {
            reuse = false;
        } else if (request.mode == BrowserNavigator.NavigationMode.IF_DIRTY) {
            NavigationHistory history = active.getHistory();
            reuse = history == null || history.getEntryCount() == 0;
        } else {
            reuse = true;
        }
        RetryableError params = new RetryableError(request.url, request.transitionType);
        params.overrideMode = request.userAgentMode;
        if (request.request != null) {
            // Method 1 (POST) is the posting load type; headers and body go with the load.
            params.loadType = request.request.method;
            params.headers = request.request.headers;
            params.requestBody = request.request.body;
        }
        // Browser tabs take the full load parameters, including method, headers and body; other
        // tabs only get the URL.
        if (reuse && active instanceof BrowserTab) {
            ((BrowserTab) active).loadUrl(params);
            return;
        }
        if (reuse) {
            active.loadUrl(request.url);
            return;
        }
        // Integer.MIN_VALUE means no opener id. An id that matches no tab also falls back to the
        // active tab.
        Tab opener = request.openerTabId != Integer.MIN_VALUE ? tabManager.getTab(request.openerTabId) : null;
        if (opener == null) {
            opener = active;
        }
        Tab after = opener;
        // Example: an opener at index 2 with position 3 among 5 tabs gives after = tabs.get(min(5,
        // 4)), the last tab. With position 0, or an opener not in the list, the tab goes after the
        // opener itself.
        int index = tabManager.tabs.indexOf(opener);
        if (index >= 0 && request.position > 0) {
            after = tabManager.tabs.get(Math.min(index + request.position, tabManager.tabs.size() - 1));
        }
        BrowserTab tab = tabPresenter.createTabFromParams(request.incognito, request.origin, params);
        tabManager.addTab(after, tab, request.inBackground);
    }

    /** Hears the URLs asked for on the event bus while the fragment lives. */
    public final class NavigationHandler {
        @Subscribe
        public final void onNavigate(BrowserNavigator event) {
            BrowserNavigator.NavigationRequest request = event.request;
            // Captured before open runs, so the extra URLs keep the original active tab as opener
            // even if the first URL brings a new tab to the front.
            Tab opener = request.openerTabId != Integer.MIN_VALUE ? null : tabManager.activeTab;
            // A page that shows closes what covers the browser first, as IntentRouter's page actions do.
            if (!request.inBackground && getOperaActivity() instanceof BrowserActivity) {
                ((BrowserActivity) getOperaActivity()).closeOverlays(false, false);
            }
            open(request);
            // The further URLs take the request's settings at the time it is carried out; each
            // new tab goes after the one opened before it.
            int position = Math.max(request.position, 0);
            for (BrowserNavigator.NavigationRequest extra : request.moreUrls) {
                // Extras always get a new tab, even when the first URL reused the active one.
                extra.newTab = true;
                extra.mode = request.mode;
                extra.inBackground = request.inBackground;
                extra.incognito = request.incognito;
                extra.openerTabId = opener != null ? opener.getId() : request.openerTabId;
                extra.referrer = request.referrer;
                extra.userAgentMode = request.userAgentMode;
                extra.position = ++position;
                open(extra);
            }
        }
    }

    public static final class PageCallbacksImpl implements ProviderLookup {

        /**
         * String-keyed provider entries, passed to the tab factory and cleared in onDestroy.
         */
        public final HashMap<String, ProviderEntry> entries = new HashMap<>();
    }

    /** Gives the fragment's tabs their way back to the fragment. */
    public final class FragmentCallbacksImpl implements TaskBase {
        /**
         * A direct reference to the owning fragment for whoever receives this object.
         */
        public final BrowserFragment outer = BrowserFragment.this;
    }

    /**
     * Both callbacks ignore their arguments and recompute from taskRunner: web contents count as
     * detached whenever the monitor is not in the foreground, and the layout state is reapplied.
     * They use containerView without a null check, so they rely on being registered only between
     * onCreateView and onDestroyView.
     */
    public final class ChromeListener
            implements BooleanStateListener {
        @Override
        public final void onEnabledChanged(boolean owner) {
            WebContentsMonitor monitor = getOperaActivity().taskRunner;
            boolean detached = !monitor.foreground;
            ChromiumContainerView.LayoutState state = containerView.layoutState;
            state.webContentsDetached = detached;
            state.apply();
        }

        @Override
        public final void onVisibilityChanged(boolean owner, boolean refresh) {
            WebContentsMonitor monitor = getOperaActivity().taskRunner;
            boolean detached = !monitor.foreground;
            ChromiumContainerView.LayoutState state = containerView.layoutState;
            state.webContentsDetached = detached;
            state.apply();
        }
    }

    /**
     * What the browser component gets from the fragment. The resolver lives in a lazy holder, so
     * it is built on first use rather than when the host is created.
     */
    public final class Host {

        public final ResolverHolder resolverHolder = new ResolverHolder();

        public final class ResolverHolder extends LazyValue
                implements ExternalUrlResolver.IntentHost {

            @Override
            public final Object create() {
                BaseBrowserActivity activity = getOperaActivity();
                OperaApplication application =
                        OperaApplication.fromActivity(activity);
                return new ExternalUrlResolver(activity,
                        this,
                        new ServiceFactory(application, 7));
            }

            /**
             * Returns false without showing anything when the request has no tab. Otherwise it
             * queues a confirmation dialog on that tab and returns true, and the user's choice
             * reaches listener.
             */
            public final boolean confirmExternalUrl(ExternalUrlRequest request,
                             int messageId,
                             ConfirmationDialog.ResultListener listener) {
                Tab tab = request.getTab();
                if (tab == null) {
                    return false;
                }

                ConfirmationDialog dialog = new ConfirmationDialog(
                                R.string.external_url_confirmation_title,
                                messageId, R.string.open_app_button, listener, true);

                getOperaActivity().uiController.tooltipQueue.enqueueDialog(tab, dialog);
                return true;
            }
        }
    }

    public final class ThemeObserver implements NightMode.Listener,
            SettingsListener {

        /**
         * Black while the dark theme is active, white otherwise; TabViewController receives this
         * holder.
         */
        public final LiveDataState<Integer> backgroundColor =
                new LiveDataState<>();

        @Override
        public final void onNightModeChanged(boolean enabled) {
            tabManager.refreshAppearance();
            update();
        }

        @Override
        public final void onSettingChanged(String key) {
            // Only the two theme keys matter; every other setting change is ignored.
            if ("app_theme".equals(key) || "night_mode_switch_theme".equals(key)) {
                tabManager.refreshAppearance();
                update();
            }
        }

        public final void update() {
            backgroundColor.set(
                    settingsManager.isDarkThemeActive(
                            getOperaActivity().nightModeState) ? Color.BLACK : Color.WHITE);
        }
    }

    public static class ThumbScrollerEnabledObserver
            extends UiBridge implements SettingsListener {

        /**
         * Mirrors the thumb_scroller_enabled preference for TabViewController.
         */
        public final LiveDataState<Boolean> enabledState =
                new LiveDataState<>();
        public final SettingsManager settingsManager;

        public ThumbScrollerEnabledObserver(SettingsManager settingsManager) {
            this.settingsManager = settingsManager;

            // Read once at construction, so observers see the current value before any change.
            enabledState.set(
                    settingsManager.getBooleanPref("thumb_scroller_enabled"));
            settingsManager.addListener(this);
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            // Undoes both registrations: the lifecycle one from BrowserFragment.onCreate and the
            // settings one from the constructor.
            owner.getLifecycle().removeObserver(this);
            settingsManager.removeListener(this);
        }

        @Override
        public final void onSettingChanged(String key) {
            if ("thumb_scroller_enabled".equals(key)) {
                enabledState.set(
                        settingsManager.getBooleanPref("thumb_scroller_enabled"));
            }
        }
    }

    /**
     * Tracks tabs that were inserted but not yet switched to. The first switch to such a tab
     * restores it behind the placeholder, while a switch to any other tab, or to none, hides the
     * placeholder. Closed tabs leave the set.
     */
    public final class ActiveTabObserver implements TabManager.Listener {

        public final HashSet<Tab> mDestroyedTabs = new HashSet<>();

        @Override
        public final void onTabSwitched(Tab previous, Tab current) {
            // The queue learns the new tab before the old tab's active dialog is dismissed.
            uiController.currentTab = current;
            UiRequestCoordinator dialogs = uiController.controller;
            if (dialogs.activeRequest != null) {
                dialogs.dismissActiveRequest();
            }
            if (current != null) {
                // External tabs discard their pending requests with CANCELLED, while other tabs go
                // on to the next queued request.
                if (current.getSessionContext() != DeepLinkRouter.External) {
                    dialogs.processNextRequest();
                } else {
                    uiController.cancelDialogs(current);
                }
            }

            // remove both tests and clears membership, so only the first switch after insertion
            // restores. A null current tab is never in the set.
            if (!mDestroyedTabs.remove(current)) {
                updateBackgroundPlaceholder(false);
                return;
            }
            restoreTab(current,
                    navigationHelper.resolveState(current));
        }

        @Override
        public final void onTabClosed(Tab tab) {
            mDestroyedTabs.remove(tab);
            uiController.onTabRemoved(tab);
        }

        @Override
        public final void onTabInserted(Tab tab, Tab other, boolean closing) {
            mDestroyedTabs.add(tab);
        }
    }

    public final class TabEventsObserver extends EmptyTabObserver {
        @Override
        public final void onTabReplaced(BrowserTab oldTab, BrowserTab newTab) {
            // The manager swaps the tabs in place, and the system bars are refreshed for the new
            // tab.
            tabManager.replaceTab(oldTab, newTab, true);
            ViewUtils.updateSystemBars(getActivity().getWindow());
        }

        @Override
        public final void onTabShown(BrowserTab tab) {
            // An active tab that shows starts a page-state transition; an inactive one is passed
            // to onTabRemoved, just like a closed tab.
            if (tab.isActive()) {
                navigationHelper.transitionTo(navigationHelper.new TransitionState(navigationHelper, tab), false);
            } else {
                uiController.onTabRemoved(tab);
            }
        }

        @Override
        public final void onNavigationStarted(BrowserTab tab, NavigationHandle navigation) {
            // Only the active tab's navigation dismisses a request, and only a request marked
            // dismissOnNavigation.
            if (tab.isActive()) {
                UiRequestCoordinator dialogs = uiController.controller;
                UiRequestCoordinator.ActiveRequest active = dialogs.activeRequest;
                if (active != null && active.request.dismissOnNavigation) {
                    dialogs.dismissActiveRequest();
                }
            }
        }

        @Override
        public final void onLoadingChanged(BrowserTab tab, boolean isLoadingToDifferentDocument,
                      boolean isFragmentNavigation) {
            // Loading changes in background tabs are ignored.
            if (tab.isActive()) {
                navigationHelper.transitionTo(navigationHelper.new TransitionState(navigationHelper, tab), false);
            }
        }
    }

    public final class ToolbarDispositionObserver implements SettingsListener {
        public int disposition;

        /**
         * Maps the toolbar mode's ordinal: 1 gives 3, 2 gives 1 with the address bar on top and 2
         * otherwise, and any other ordinal gives 0. Example: ordinal 2 with a bottom address bar
         * yields 2.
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
            // Recomputes only for the three toolbar keys, and applies the result only when it
            // differs from the stored disposition.
            if ("toolbar_disposition_classic".equals(key) ||
                    "toolbar_disposition_tablet".equals(key) ||
                    "addressbar_position".equals(key)) {
                int flags = computeDisposition();
                if (disposition != flags) {
                    updateToolbarDisposition(disposition = flags);
                }
                return;
            }
        }
    }
    /** True between onStop and the next onStart (DispatchRunnable4 kind 14 skips its update then). */
    public boolean isStopped;

    {
        // Registered in the instance initializer, so the flag follows the lifecycle from
        // construction; it starts false.
        getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                isStopped = true;
            } else if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                isStopped = false;
            }
        });
    }

    /** The snapshot of the active tab's history, handed to a tab that takes its place (RunnableTask2 kind 9). */
    public Tab2.SnapshotSource tabState;

    /** Takes the active tab's snapshot afresh; the flag asks for an animated change, which a snapshot has none of. */
    public final void updateTabState(boolean animate) {
        // Null before onCreate has built the manager, or while no tab is active.
        Tab active = tabManager != null ? tabManager.activeTab : null;
        tabState = active != null ? active.getState() : null;
    }

    /** Brings the fragment's view state up to date (DispatchRunnable4 kind 14): its background placeholder shown or hidden. */
    public final void updateViewState(boolean visible) {
        // Goes through the delayed path, so hiding waits 100 ms and repeating the current state
        // does nothing.
        updateBackgroundPlaceholder(visible);
    }
}
