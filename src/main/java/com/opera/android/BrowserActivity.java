package com.opera.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.browser.operb.R;
import com.opera.android.bar.BottomBar;
import com.opera.android.bar.FindInPage;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.ToolbarController;
import com.opera.android.browser.BrowserContainer;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.ExternalAppHandler;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.chromium.ChromiumContainerView;
import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.favorites.FavoritesLayout;
import com.opera.android.flow.SendToMyFlow;
import com.opera.android.requests.RequestState;
import com.opera.android.startpage.layout.feed_specific.PagesProviderImpl;
import com.opera.android.utilities.MainThread;
import com.opera.android.wallpaper.WallpaperManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityWrapper;
import unnamed.AppSearchHolder;
import unnamed.AppServices;
import unnamed.ClientConfig;
import unnamed.HttpClientProvider;
import unnamed.ImageFactory;
import unnamed.NetworkSetup;
import unnamed.Counter;
import unnamed.DeepLinkRouter;
import unnamed.Dispatcher2;
import unnamed.FeedBottomListener;
import unnamed.IncognitoMode;
import unnamed.AdLifecycleController;
import unnamed.BrowserComponent;
import unnamed.OrientationMonitor;
import unnamed.MainBrowserListener;
import unnamed.PagesProvider;
import unnamed.SearchEngineManager;
import unnamed.SearchHistoryStore;
import unnamed.SuggestionState;
import unnamed.SystemInsets;
import unnamed.TaskExecutor;
import unnamed.UrlLoader;

/**
 * The browser's main activity: it hosts the browser fragment with its tabs, the toolbars and
 * omnibar, and the queues through which the rest of the app shows dialogs, sheets and snackbars.
 * IntentDispatcherActivity starts it.
 */
public class BrowserActivity extends BaseBrowserActivity implements unnamed.IntentBridge, com.opera.android.tabui.TabGalleryController.TabGalleryHost,
        unnamed.SyncHost, unnamed.SyncPollerHost, unnamed.ClearCategory.Host, unnamed.DownloadConfirmationService, unnamed.PrintJobProvider,
        unnamed.NewsDataHost {
    // Read by callers only to make sure this class is initialized.
    public static final int $r8$clinit = 0, ACTIVE_COUNT = 0, ACTIVITY_STATE = 0, CLASS_MARKER = 0,
            DEFAULT_ID = 0, DEFAULT_MODE = 0, DEFAULT_STATE = 0, EXIT_FLAGS = 0, FLAGS = 0,
            INIT_FLAG = 0, INIT_FLAGS = 0, INIT_MARKER = 0, INSTANCE_ID = 0, initState = 0,
            launchFlags = 0, sState = 0, stateMarker = 0;

    /** The browser fragment's tab manager; the other names are the same object. */
    public TabManager tabManager;
    public TabManager tabs;
    public TabManager tabController;
    public TabManager tabState;
    /** The UI request coordinator of BrowserActivity2, under the names its callers use. */
    public UiRequestCoordinator uiRequestCoordinator;
    public UiRequestCoordinator uiManager;
    public UiRequestCoordinator queues;
    public UiRequestCoordinator uiComponents;

    public OmniBar omniBar;
    public ToolbarController toolbarController;
    public BottomBar bottomBar;
    /** The bottom bar's controller, as the browser's layout reads it (BrowserLayoutListener); bottomBar is its view. */
    public com.opera.android.bar.BottomBarBase bottomBarController;
    /** The reload reasons the tab strip follows (TabStripUpdater), and who is told them. */
    public unnamed.ReloadTracker reloadTracker;
    public unnamed.ReloadTracker.Observer reloadObserver;
    /** The bottom navigation bar the start page feed tells when it is at its bottom (FeedStartPage). */
    public com.opera.android.bar.BottomNavigationBar bottomNavigation;
    /** The page loads the feed pages' viewport trackers follow (LocalFeedPage, NewsFeedPageSection, LegacyFeedPage). */
    public unnamed.PageLoadTracker pageLoadTracker;
    public View topToolbar;
    public View contentView;
    public RootView rootView;
    public BrowserContainer browserContainer;
    public FindInPage findInPage;
    public ChromiumContainerView containerView;
    /** The download interceptor this activity set on the download coordinator; it is cleared there only while still this one. */
    public unnamed.DownloadCoordinator.DownloadInterceptor downloadInterceptor;
    public final UrlCopier urlCopier = new UrlCopier();
    public final Fullscreen fullscreen = new Fullscreen();
    /** The orientation monitor, as the feed adapters name it. */
    public final OrientationMonitor feedHost = orientationMonitor;
    public boolean isTabletLayout;
    /** Whether the main menu has been opened at least once. */
    public boolean mainMenuFlag;
    /** The main menu sheet made last (MainMenuObserver keeps it); shown while it is added. */
    public com.opera.android.mainmenu.MainMenuBottomSheetFragment mainMenu;
    /** Whether the browser UI, rather than a fragment over it, is in front. */
    public boolean browserUiActive;
    public int uiMode;

    /** Set by AdVisibilityTracker when it creates the controller. */
    public AdLifecycleController adLifecycleController;
    /** The app's main-thread/background dispatcher (the one OperaApplication runs its start on). */
    public TaskExecutor taskExecutor = com.opera.android.utilities.MainThread.executor;
    public TaskExecutor flowContext = taskExecutor;
    public TaskExecutor flowDependencies = taskExecutor;

    public final Lifecycle lifecycle = getLifecycle();
    public final LifecycleOwner lifecycleOwner = this;
    public final Lifecycle viewLifecycle = getLifecycle();

    /** Saved state of fragments that are rebuilt while the activity lives, by name. */
    public final FragmentStates fragmentStates = new FragmentStates();
    public final ToolbarActions toolbarActions = new ToolbarActions(this);
    public final ReloadHandler pageMenuListener = new ReloadHandler();
    public final ActivityActions activityCallbacks = new ActivityActions();
    /** How many of this activity's news settings pages are resumed (NewsSettingsFragment counts itself in and out). */
    public final Counter newsSettingsCounter = new Counter();
    /** The local news cities the news settings keep (NewsDataHost). */
    public final unnamed.LocalNewsCities localNews = new unnamed.LocalNewsCities();

    @Override
    public unnamed.LocalNewsCities getLocalNews() {
        return localNews;
    }
    /** Whether a suggested site is being dragged on the start page; made by the first feed controller that needs it and shared by the others. */
    public SuggestionState suggestionState;
    /** Told whether the news feed is scrolled to its bottom; null when nothing listens. */
    public FeedBottomListener feedBottomListener;
    public final BrowserUiLifecycleController uiLifecycleController = new BrowserUiLifecycleController();
    /** Whether the shake-win entry point may show (page ready, in the foreground, unlocked); made on first use. */
    public final unnamed.Lazy<Object> navigationStateMonitor = new unnamed.Lazy<Object>() {
        @Override
        public Object initialize() {
            return new unnamed.NavigationStateMonitor(
                    ((OperaApplication) getApplication()).getShakeWinState().getShakeWin(), tabManager);
        }
    };
    public final ActivityHolder activityHolder = new ActivityHolder(this);
    public BrowserUiInitializer uiInitializer;
    public ActivityResultLauncher<Intent> barcodeScanner;
    public Intent barcodeScanRequest;

    public com.opera.android.StartupTask startupTask;
    public final Map<Class<?>, Object> components = new HashMap<>();
    /**
     * The instance the component suppliers hand on (BrowserSupplier kind 0): the address bar's
     * shortcut options, which the shortcut sheet shows and changes.
     */
    public final unnamed.WindowUrlGuide2 injectedInstance = new unnamed.WindowUrlGuide2();
    /** The swipe gestures not tried yet and their listeners (the gestures page's model reads them). */
    public final unnamed.GestureSource gestureSource = new unnamed.GestureSource();
    /**
     * Where the swipe gestures can be used: both are the classic layout's bars' (BottomBar's
     * GestureHelper2 opens the main menu); the tablet layout has no bottom bar.
     */
    public final unnamed.GestureConfig gestureConfig = new unnamed.GestureConfig(
            (layout, position) -> layout == com.opera.android.settings.SettingsManager.AppLayout.CLASSIC,
            (layout, position) -> layout == com.opera.android.settings.SettingsManager.AppLayout.CLASSIC);

    /** The default browser prompt, built on first use. */
    public final ActivityWrapper<DefaultBrowserPrompt> defaultBrowserPrompt = new ActivityWrapper<DefaultBrowserPrompt>() {
        @Override
        public final DefaultBrowserPrompt create() {
            return new DefaultBrowserPrompt(BrowserActivity.this, activityCallbacks, BrowserActivity.this);
        }
    };
    public final ActivityWrapper<DefaultBrowserPrompt> defaultBrowserPromptProvider = defaultBrowserPrompt;
    /** Sends the page or a text to the user's flow; built on first use. */
    public final ActivityWrapper<SendToMyFlow> sendToMyFlow = new ActivityWrapper<SendToMyFlow>() {
        @Override
        public final SendToMyFlow create() {
            return new SendToMyFlow(BrowserActivity.this, MainThread.executor, AppServices.getEventSink());
        }
    };
    /** The wallpapers' manager, built on first use as the onboarding activity builds its own; both names are the same provider. */
    public final ActivityWrapper<WallpaperManager> wallpaperManagerProvider = new ActivityWrapper<WallpaperManager>() {
        @Override
        public final WallpaperManager create() {
            final HttpClientProvider clientFactory = () -> new ClientConfig(NetworkSetup.clientFactories.httpClientProvider.get());
            final BrowserActivity activity = BrowserActivity.this;
            return new WallpaperManager(activity, MainThread.removeCallbacks, clientFactory, OperaApplication.fromActivity(activity).getSettingsManager(), activity.themeState, new ImageFactory(AppServices.getNotifications(), 10));
        }
    };
    /** The start page's speed dials and top sites, where the loading view looks a page's icon up. */
    public final StartPageData startPageData = new StartPageData();

    public final StartPageData getStartPageData() {
        return startPageData;
    }

    /** The lists the start page shows, posted by it once loaded; null before. */
    public static final class StartPageData {
        public final SpeedDials speedDials = new SpeedDials();
        public final TopSites topSites = new TopSites();

        public static final class SpeedDials {
            public final androidx.lifecycle.MutableLiveData<List<unnamed.SpeedDialEntry>> entries = new androidx.lifecycle.MutableLiveData<>();
        }

        public static final class TopSites {
            public final androidx.lifecycle.MutableLiveData<List<unnamed.TopSite>> sites = new androidx.lifecycle.MutableLiveData<>();
        }
    }

    /** The search configuration handed to the omnibox suggestions (OmniBar's suggestions builder). */
    public final unnamed.ProviderFlags searchConfig = new unnamed.ProviderFlags();

    /** Listens to the tabs for private ones, made at the first start. */
    public com.opera.android.browser.PrivateTabsNotifier privateTabsNotifier;

    /** The tab gallery over the root view and this activity's tabs, made on first use. */
    public com.opera.android.tabui.TabGalleryController tabGalleryController;

    public final com.opera.android.tabui.TabGalleryController getTabGalleryController() {
        if (tabGalleryController == null) {
            getLayoutInflater().inflate(R.layout.tab_gallery, rootView);
            tabGalleryController = new com.opera.android.tabui.TabGalleryController(rootView, this, getTabManager(), new unnamed.GalleryConfig());
        }
        return tabGalleryController;
    }

    /** The host of the premium screens, the same one for every caller. */
    public final PremiumFlowHost premiumFlowHost = new PremiumFlowHost(this);
    public final unnamed.Provider4<unnamed.FragmentHost> fragmentHostProvider = () -> premiumFlowHost;

    /** The subscription plans the message templates queue their work on, one per activity. */
    public final unnamed.SubscriptionPlans plans = new unnamed.SubscriptionPlans();
    public final unnamed.Provider4<unnamed.SubscriptionPlans> subscriptionPlans = () -> plans;

    /** Whether a back gesture is under way: true once it starts, false when it is cancelled. */
    public final unnamed.ValueLiveData<Boolean> backGestureState = new unnamed.ValueLiveData<>();
    /** Tells its listeners (the flow's keyboard) when a back gesture starts or is cancelled; made in onCreate. */
    public unnamed.BackGestureProgress backGestureProgress;

    /** Where the browser UI posts its work: the main thread's dispatcher. */
    public final Dispatcher2 dispatcher = MainThread.executor;
    /** A page snapshot's way to the image editor and the snapshot dialog (BrowserTab.takeSnapshot); made on first use. */
    public unnamed.SnapshotController snapshotController;

    public final unnamed.SnapshotController getSnapshotController() {
        if (snapshotController == null) {
            snapshotController = new unnamed.SnapshotController(this, dispatcher, AppServices.getNotifications());
        }
        return snapshotController;
    }
    /** The omnibox's URL loader, made by the omnibox on first use over requestHost and getRequestState(). */
    public UrlLoader requestHelper;
    public final Navigator requestHost = new Navigator();
    public RequestState requestState;

    /** What the omnibox picked for the navigation it starts. */
    public final RequestState getRequestState() {
        if (requestState == null) {
            requestState = new RequestState(getTabManager());
        }
        return requestState;
    }

    public final SearchEngineManager getSearchEngineManager() {
        return AppSearchHolder.instance;
    }

    /** The system bars' insets over the browser, taken from the root view; null before onCreate. */
    public SystemInsets systemInsets;
    public ExternalAppHandler externalAppHandler;

    public PagesProvider pagesProvider;
    /** The omnibox's recent searches; made once the tab manager exists (onStart). */
    public SearchHistoryStore searchHistoryStore;
    public FavoritesLayout favoritesLayout;

    /** The favorites grid layout of this activity (icon size setting, item metrics, padding); made on first use. */
    public final FavoritesLayout getFavoritesLayout() {
        if (favoritesLayout == null) {
            favoritesLayout = new FavoritesLayout(this, OperaApplication.fromActivity(this).getSettingsManager());
        }
        return favoritesLayout;
    }

    /** The user's translation languages and rules (the language settings, site settings); made on first use. */
    public unnamed.LanguageRepository2 languageRepository;

    public final unnamed.LanguageRepository2 getLanguageRepository() {
        if (languageRepository == null) {
            languageRepository = new unnamed.LanguageRepository2(this);
        }
        return languageRepository;
    }

    /** The page sources of the news feed's page strip; made on first use. */
    public final PagesProvider getPagesProvider() {
        if (pagesProvider == null) {
            pagesProvider = new PagesProviderImpl(this);
        }
        return pagesProvider;
    }

    /** What the browser's prompts (toasts, per-tab dialogs) go through: the activity's prompt factory. */
    public final MainBrowserListener getMainBrowserListener() {
        return getNightModeHelper();
    }

    /** What makes the seasonal wallpaper picker sheets: the activity's prompt factory. */
    public final unnamed.WallpaperSeasonPicker.Factory getWallpaperPickerFactory() {
        return getNightModeHelper();
    }

    public final SystemInsets getSystemInsets() {
        return systemInsets;
    }

    /** Offers to open the active page in an app that handles it; made on first use. */
    public final ExternalAppHandler getExternalAppHandler() {
        if (externalAppHandler == null) {
            externalAppHandler = new ExternalAppHandler(getTabManager(), dispatcher, getApplicationContext(), getRequestManager());
        }
        return externalAppHandler;
    }

    /** Opens a new tab at the start page after the given tab; it becomes active unless background. */
    public final BrowserTab openNewTab(boolean incognito, Tab after, boolean background, DeepLinkRouter origin) {
        TabManager manager = getTabManager();
        BrowserTab tab = manager.context.createTab(incognito, origin);
        manager.addTab(after, tab, background);
        return tab;
    }

    /** PERSISTENT keeps the active tab's mode; afterActive puts the tab next to the active one, else last. */
    public final BrowserTab openNewTab(IncognitoMode mode, DeepLinkRouter origin, boolean background, boolean afterActive) {
        Tab active = getActiveTab();
        boolean incognito = mode == IncognitoMode.PRIVATE
                || (mode == IncognitoMode.PERSISTENT && active != null && active.isIncognito());
        return openNewTab(incognito, afterActive ? active : null, background, origin);
    }

    /** Fragment requests are shown over the browser, in main_fragment_container. */
    @Override
    public final void dispatch(FragmentRequest request) {
        // A page opened from the main menu (or over it) closes the menu sheet.
        if (mainMenu != null && mainMenu.isAdded() && request.target.fragment != mainMenu) mainMenu.requestDismiss();
        showFragment(request, R.id.main_fragment_container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate restores the fragments, which it builds through this factory.
        getSupportFragmentManager().setFragmentFactory(createFragmentFactory());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        // The site settings' screens open through the activity's SiteSettingsController (getService).
        components.put(unnamed.SiteSettingsController.class, new unnamed.PermissionSettingsOpener(this,
                OperaApplication.fromActivity(this)::getSettingsManager, () -> getService(unnamed.BrowserService.class),
                () -> getComponent(unnamed.TaskExecutor2.class), () -> getService(unnamed.TranslationHelper.class)));
        // The language and translation pages open through the activity's TranslationHelper.
        components.put(unnamed.TranslationHelper.class, new unnamed.SettingsNavigator(this, this::getLanguageRepository));
        unnamed.EventBus.register(exitActionHandler);
        unnamed.EventBus.register(shareActionHandler);
        unnamed.EventBus.register(shareTargetHandler);
        components.put(unnamed.DnsProvider.class, new unnamed.SettingsActions(this, this::getMainUi, new unnamed.BrowserSupplier(this, 0), new unnamed.BrowserSupplier2(this, 0)));
        // The main menu's clear-data rows open the settings' clear-data page through the same actions.
        components.put(unnamed.ClearDataProvider.class, components.get(unnamed.DnsProvider.class));
        // They also open the ad blocking and tracker blocking pages (site settings' rows, the settings index's nodes).
        components.put(unnamed.BrowserService.class, components.get(unnamed.DnsProvider.class));
        components.put(unnamed.TaskExecutor2.class, components.get(unnamed.DnsProvider.class));
        // The main menu's Settings row opens the main settings page through the same actions.
        components.put(unnamed.MenuFeature.class, components.get(unnamed.DnsProvider.class));
        // The account and sync screens' entry points, which the personal data page's view model gets (ServiceProvider kind 1).
        components.put(unnamed.FragmentTransactions.class, new unnamed.FragmentSheetHost(AppServices::getHelper,
                OperaApplication.fromActivity(this)::getLocationProvider, this, getSupportFragmentManager()));
        // The autofill pages' actions (editors, lists, the auth gate), which their view models get through ValueSupplier kind 1.
        components.put(unnamed.AutofillListener.class, new unnamed.AutofillActionsImpl(this, this::getMainUi,
                () -> new unnamed.PasswordController(autofillData().passwordManager), () -> autofillData().autofillManager,
                () -> new com.opera.android.settings.AutofillAuthSettingsController(autofillData().autofillManager),
                () -> new unnamed.ProfileProvider(this), AppServices::getEventSink));
        // The one-time start-up (engine, remote settings' handlers, reporters), as WebappActivity runs it.
        LibraryBootstrap.ensureLoaded(this, new LibraryBootstrap.BootListener() {
            @Override
            public void onBootFailed(LibraryBootstrap.BootError error) {}

            @Override
            public void onBootReady() {
                AppInitializer.initialize(BrowserActivity.this, unnamed.StatsManager.getInstance(BrowserActivity.this));
                // The tabs' downloads that no other activity takes are added unconfirmed (as WebappActivity
                // adds its page's), so the engine's question for their path shows this activity's save sheet.
                OperaApplication opera = OperaApplication.fromActivity(BrowserActivity.this);
                opera.getCurrentAccount().interceptor = downloadInterceptor = (source, item, tabId) ->
                        opera.getTabManager().downloadManager.showConfirmation(source, item, null, tabId,
                                com.opera.android.browser.chromium.ChromiumContent.fromContents(item.getWebContents()), false) != null;
            }
        });
        uiRequestCoordinator = uiManager = queues = uiComponents = uiController;
        // The web contents' container, which the browser fragment's view takes when it is made.
        containerView = (ChromiumContainerView) findViewById(R.id.chromium_container_view);
        // The browser fragment is inflated only now, as in WebappActivity: making it needs the
        // uiController that setContentView builds.
        findViewById(R.id.stub).setVisibility(android.view.View.VISIBLE);
        // The fragment and its tab factory hand the tabs' dialogs to the activity's queue (as WebappActivity does).
        getBrowserFragment().uiController = getBrowserFragment().tabPresenter.tabBar = uiController.tooltipQueue;
        contentView = findViewById(android.R.id.content);
        rootView = (RootView) findViewById(R.id.root_view);
        systemInsets = new SystemInsets();
        rootView.setOnApplyWindowInsetsListener(systemInsets);
        // Hint and tooltip bubbles show over the whole window.
        uiController.bubbleSlot = new com.opera.android.ui.BubbleSlot(rootView);
        browserContainer = (BrowserContainer) findViewById(R.id.browser_container);
        topToolbar = findViewById(R.id.top_toolbar_container);
        bottomBar = (BottomBar) findViewById(R.id.bottom_navigation_bar);
        // The bar's buttons act on the active tab; the container shows the bar while its flags let it (BrowserContainer).
        bottomNavigation = (com.opera.android.bar.BottomNavigationBar) bottomBar;
        bottomNavigation.listeners.addObserver(tabNavigation);
        browserContainer.bottomBar = bottomBar;
        // Under whatever opens over the tab, the system back goes back in the tab.
        addListener(tabNavigation);
        findInPage = (FindInPage) findViewById(R.id.find_in_page);
        isTabletLayout = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        barcodeScanRequest = new Intent(this, com.opera.android.qr.ScanQrCodeActivity.class);
        barcodeScanner = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    String text = data == null ? null : data.getStringExtra("result");
                    if (text != null) openUrl(text);
                });
        backGestureProgress = new unnamed.BackGestureProgress(this, backGestureState);
        getLifecycle().addObserver(walletRequests);
        // The wallet's requests from pages are served in this activity while no wallet screen is open.
        OperaApplication.fromActivity(this).getWallet().authActivity.registerActivity(this);
        // While the activity lives, a failed VPN connection offers to reconnect.
        new com.opera.android.vpn.VpnConnectionFailureNotifier(this, OperaApplication.fromActivity(this).getVpnManager(), uiController, getLifecycle());
        uiInitializer = new BrowserUiInitializer();
        // Once Shake'n'Win is enabled, its entry point is attached to this window (UiRunnable kind 0).
        unnamed.ShakeWinSource shakeWin = OperaApplication.fromActivity(this).getShakeWinState();
        shakeWin.getStatus().getState().observe(this, new com.opera.android.shakewin.ShakeWinOnEnabledListener(
                shakeWin.getStatus(), new UiRunnable(uiLifecycleController, new unnamed.ShakeWinProvider(shakeWin.entrypointManager), 0)));
        getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(
                new BrowserPreDrawListener(this, getWindow().getDecorView()));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The launch intent is handled once the tab manager exists (the browser fragment is started).
        handleIntent(getIntent());
    }

    /** The exit handler leaves the bus; the download coordinator's interceptor stays set only while it is this activity's. */
    @Override
    public void onDestroy() {
        unnamed.EventBus.unregister(exitActionHandler);
        unnamed.EventBus.unregister(shareActionHandler);
        unnamed.EventBus.unregister(shareTargetHandler);
        OperaApplication.fromActivity(this).getAccountProvider().post(new CallbackDispatcher(uiLifecycleController, 0));
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The tab manager lives in the browser fragment, which exists once the layout is set.
        TabManager manager = getTabManager();
        tabManager = tabs = tabController = tabState = manager;
        if (manager != null) {
            unnamed.AppServices.tabManager = manager;
        }
        // While private tabs are open, a notification offers to close them (PrivateTabsBroadcastReceiver).
        if (privateTabsNotifier == null && manager != null) {
            privateTabsNotifier = new com.opera.android.browser.PrivateTabsNotifier(this, manager, unnamed.AppServices.getAnalytics());
        }
        // The omnibox's recent searches, kept per profile (the store follows the tabs it is given).
        if (searchHistoryStore == null && manager != null) {
            searchHistoryStore = new SearchHistoryStore(this, dispatcher, manager, OperaApplication.fromActivity(this).getSettingsManager());
        }
        if (toolbarController == null && manager != null) {
            createToolbar(manager);
        }
        if (startPageFactory == null && manager != null) {
            createStartPage(manager);
        }
        // Made once the start page's tab is active (its first sync reads the active tab).
        if (bottomBarController == null && manager != null && manager.activeTab != null) {
            // The bottom bar's controller: its buttons follow the active tab, its translate bar the page's language.
            OperaApplication opera = OperaApplication.fromActivity(this);
            bottomBarController = new unnamed.BottomBarController(this, opera.getSettingsManager(), bottomNavigation, manager,
                    getSearchEngineManager(), getLanguageRepository(), uiController.bubbleQueue, uiController.tooltipQueue,
                    orientationMonitor, getTabGalleryController(), getMainMenuSource().notificationController, getLifecycle(),
                    new unnamed.Clock2(AppServices.getNotifications()),
                    new unnamed.TranslateFeature(this, getLanguageRepository(), manager, null, new PageMenuHelper(),
                            () -> omniBar == null ? null : omniBar.getPageMenuButton(), uiController.bubbleQueue));
        }
        // The app that opens the active page is looked up from the first page on (the page menu's "Open in app").
        if (manager != null) {
            getExternalAppHandler();
        }
        // The rate-us prompt follows the tabs' page loads and the blocked ads from the first page on.
        if (appRatingPrompt == null && manager != null) {
            appRatingPrompt = new unnamed.AppRatingPrompt(this, manager, new unnamed.ActionListenerAdapter(uiController.snackbarQueue));
        }
        // Each return to the foreground: the default-browser prompt counts it and, over the browser screen, may ask.
        defaultBrowserPrompt.get().maybePrompt(isOnBrowserScreen(), getMainBrowserListener(), uiRequestCoordinator);
    }

    /** The rate-us prompt; made once the activity has its tabs. */
    public unnamed.AppRatingPrompt appRatingPrompt;

    @Override
    public void onResume() {
        super.onResume();
        browserUiActive = getSupportFragmentManager().getBackStackEntryCount() == 0;
        uiController.onResumed(true);
        OperaApplication.fromActivity(this).isStateReady = true;
        // On the start page, a user who never chose a wallpaper is offered them, once (asked once
        // the activity counts as resumed).
        MainThread.post(() -> unnamed.WallpaperOnboarding.showIfNeeded(this,
                () -> getActiveTab() != null && getActiveTab().isStartPage(), this, getMainBrowserListener(),
                wallpaperManagerProvider.get()));
    }

    @Override
    public void onPause() {
        super.onPause();
        uiController.dispatcher.suspend();
        OperaApplication.fromActivity(this).isStateReady = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * A VIEW intent opens its address in a new tab; the widget's QR button starts a scan (asking for the camera first);
     * searches, new tabs and new private tabs open theirs.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            // The router refuses script and disallowed schemes and asks the browser fragment for the page.
            IntentRouter.Action action = new IntentRouter(this, dispatcher, this).resolveIntentAction(intent);
            if (action != null) action.execute();
        }
        if (intent != null && "com.opera.android.action.SCAN_QR_CODE_FROM_WIDGET".equals(intent.getAction())) {
            new unnamed.CameraPermissionRequester(this).requestCameraScan(new ScanResultListener());
        }
        String action = intent == null ? null : intent.getAction();
        // Searches (the system's, the app's and the widget's): the query is searched, or opened
        // when it is an address; with no query (the widget's search box) the address bar takes the typing.
        if (Intent.ACTION_SEARCH.equals(action) || Intent.ACTION_WEB_SEARCH.equals(action) || "com.opera.android.action.SEARCH".equals(action)
                || "com.opera.android.action.SEARCH_FROM_WIDGET".equals(action) || "com.opera.android.action.VOICE_SEARCH_FROM_WIDGET".equals(action)) {
            IntentRouter.Action search = new IntentRouter(this, dispatcher, this).resolveSearchAction(new BrowserRouter(), intent, 0);
            if (search != null) {
                search.execute();
            } else {
                if (getActiveTab() == null) openNewTab(IncognitoMode.PERSISTENT, DeepLinkRouter.External, false, false);
                omniBar.dock();
            }
        }
        if ("com.opera.android.action.NEW_TAB".equals(action)) {
            new IntentRouter.NewTabAction(this, DeepLinkRouter.External).execute();
        }
        if ("com.opera.android.action.NEW_PRIVATE_TAB".equals(action)) {
            closeOverlays(false, false);
            openNewTab(IncognitoMode.PRIVATE, DeepLinkRouter.External, false, false);
        }
        // A download notification's tap: the downloads page.
        if (intent != null && "com.opera.android.action.SHOW_DOWNLOADS".equals(intent.getAction())) {
            FragmentRequest.forFragmentWithId(new com.opera.android.downloads.DownloadsFragment(), 4099).show(this);
        }
        // The system's storage page's button (StorageFragment): the clear-data page that frees space, whose closing
        // goes back to that page (scenario 1).
        if ("com.opera.android.action.SHOW_MANAGE_SPACE".equals(action)) {
            FragmentRequest.forFragmentWithId(unnamed.ClearDataFragment.newInstance(1), 4099).show(this);
        }
        // The player notification's tap, or the player coming back from picture-in-picture: the player page.
        if ("com.opera.android.action.SHOW_MEDIA_PLAYER_FROM_NOTIFICATION".equals(action)
                || "com.opera.android.action.SHOW_MEDIA_PLAYER_FROM_PIP".equals(action)) {
            new IntentRouter.MediaPlayerAction(this, "com.opera.android.action.SHOW_MEDIA_PLAYER_FROM_NOTIFICATION".equals(action)).execute();
        }
        // A news notification's tap: the notification does what it asks for (its news event, its category).
        if ("com.opera.android.action.SHOW_NEWS".equals(action)) {
            new unnamed.NewsAction(intent.getExtras()).handle(this);
        }
        // A live-score notification's tap: the match's page, as the live score opener opens it.
        if (intent != null && intent.hasExtra("action_show_match_id")) {
            OperaApplication.fromActivity(this).getLiveScore().settings.accept2(intent.getLongExtra("action_show_match_id", 0), this);
        }
        // The VPN Pro widget's tap: the VPN page.
        if (intent != null && "com.opera.android.action.VPN_PRO_WIDGET_OPEN_OFA".equals(intent.getAction())) {
            FragmentRequest.forClass(unnamed.VpnSettingsFragment.class).show(this);
        }
        // Shake'n'Win's launch (its entry point's button, its deep link): the frontend, at the path asked for.
        if (intent != null && "ACTION_OPEN_SHAKE_WIN_UI".equals(intent.getAction())) {
            new IntentRouter.ShakeWinAction(this, unnamed.AppServices.getNotifications(), new unnamed.ShakeEvent(
                    DeepLinkRouter.values()[intent.getIntExtra("ORIGIN", 0)], intent.getStringExtra("PATH"))).execute();
        }
    }

    @Override
    public ChromiumContainerView getChromiumContainerView() {
        return containerView;
    }

    /** Opens the address in the active tab, or in a new one when there is none. */
    public final void openUrl(String url) {
        Tab tab = getActiveTab();
        if (tab == null && getTabManager() != null) {
            tab = openNewTab(false, null, false, DeepLinkRouter.External);
        }
        if (tab != null) {
            tab.loadUrl(url);
        }
    }

    /** A wallet link opened in a page: the wallet's send screen for it (WalletLinkFragment reads the link). */
    public final void openWalletLink(unnamed.WalletLink link) {
        unnamed.WalletLinkFragment fragment = new unnamed.WalletLinkFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("link", link.uri);
        fragment.setArguments(arguments);
        FragmentRequest.forFragmentWithId(fragment, 4099).showOn(this);
    }

    /** The main menu's wallet tile posts a WalletRequest: while started, the activity opens the wallet's start page. */
    public final WalletRequestHandler walletRequests = new WalletRequestHandler();

    public final class WalletRequestHandler implements androidx.lifecycle.DefaultLifecycleObserver {
        @com.google.common.eventbus.Subscribe
        public void onWalletRequest(unnamed.WalletRequest request) {
            FragmentRequest.forFragmentWithId(new unnamed.WalletLinkFragment(), 4099).showOn(BrowserActivity.this);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            unnamed.EventBus.register(this);
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unnamed.EventBus.unregister(this);
        }
    }

    public final Tab getActiveTab() {
        TabManager manager = getTabManager();
        return manager == null ? null : manager.activeTab;
    }

    /** The download handler of the activity's browser component (the save-as-PDF sheet hands it the file). */
    public unnamed.DownloadHandler downloadHandler;

    /** The browser component is kept so that suppliers can look it up by its class. */
    @Override
    public BrowserComponent createBrowserComponent(com.opera.android.browser.BrowserFragment.Host host) {
        BrowserComponent component = super.createBrowserComponent(host);
        components.put(BrowserComponent.class, component);
        this.component.current = component;
        downloadHandler = component.downloadHandler;
        return component;
    }

    public final <T> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }

    public final <T> T getService(Class<T> type) {
        return getComponent(type);
    }

    /**
     * What the clear-data page needs: its snackbars go on the activity's queue, sync settings are
     * the application's, and the remover clears the engine's history and data and this
     * activity's tabs and recent searches.
     */
    @Override
    public final void loadParams(com.opera.api.Callback<unnamed.ClearCategory.HistoryParams> callback) {
        OperaApplication opera = OperaApplication.fromActivity(this);
        callback.onResult2(new unnamed.ClearCategory.HistoryParams(this, opera.getMessengerRegistry(), taskExecutor,
                uiController.snackbarQueue::enqueue, opera.getSettingsManager(),
                new unnamed.BrowsingDataRemover(AppServices.getHistory(), this::getTabManager, () -> searchHistoryStore)));
    }

    /**
     * Data was cleared. The activity keeps no copy of it: the history page and the tab gallery read
     * their stores when shown, and with every tab closed the browser stays without one, as after
     * the tab gallery's "close all".
     */
    @Override
    public final void onDataCleared() {}

    /**
     * The instance a BrowserSupplier of a kind other than 0 gives on each get: the activity.
     */
    public final Object createInstance() {
        return this;
    }

    /** The activity's browser component (null until it is created). */
    public final BrowserComponent getComponent() {
        return getComponent(BrowserComponent.class);
    }

    /** Makes sure the deferred part of the startup has run. */
    public final void ensureInitialized() {
        runDeferredInit(this);
    }

    public final void performDeferredAction() {
        runDeferredInit(this);
    }

    public final androidx.appcompat.app.AppCompatDelegate getCompatDelegate() {
        return getDelegate();
    }

    public final ChromiumContainerView getContainerView() {
        return containerView;
    }

    public final com.opera.android.favorites.FavoritesStore getFavoritesStore() {
        return OperaApplication.fromActivity(this).getFavoritesStore();
    }

    public final com.opera.android.browser.BrowserFragment getFragment() {
        return getBrowserFragment();
    }

    public final com.opera.android.browser.TabFactory getTabPresenter() {
        com.opera.android.browser.BrowserFragment fragment = getBrowserFragment();
        return fragment == null ? null : fragment.tabPresenter;
    }

    public final com.opera.android.browser.TabFactory getTabFactory() {
        return getTabPresenter();
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    public final FragmentManager getFragmentStack() {
        return getSupportFragmentManager();
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        // The settings view models come from the fragment factory's providers that build them.
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> cls, androidx.lifecycle.viewmodel.CreationExtras extras) {
                for (Object provider : ((unnamed.AppFragmentFactory) getSupportFragmentManager().getFragmentFactory()).fragmentFactories) {
                    androidx.lifecycle.ViewModel model = provider instanceof unnamed.FragmentFactoryBase ? ((unnamed.FragmentFactoryBase) provider).createViewModel(cls) : null;
                    if (model != null) return cls.cast(model);
                }
                return getDefaultViewModelProviderFactory().create(cls, extras);
            }
        };
    }

    public final boolean isBrowserUiActive() {
        return browserUiActive;
    }

    public final boolean isOnBrowserScreen() {
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    public final boolean isActive() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public final boolean isToolbarShown() {
        return topToolbar != null && topToolbar.getVisibility() == View.VISIBLE && topToolbar.getTranslationY() == 0;
    }

    /**
     * Pops every fragment shown over the browser. With keepMenu the main menu stays.
     */
    public final void closeOverlays(boolean animate, boolean keepMenu) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.isStateSaved()) return;
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (findInPage != null && !keepMenu) findInPage.setVisibility(View.GONE);
        browserUiActive = true;
    }

    public final void hideOverlays(int reason) {
        closeOverlays(false, false);
    }

    /** Gets the browser ready for a fragment to cover it: the keyboard goes away. */
    public final void prepareForFragment(int reason) {
        hideKeyboard();
        browserUiActive = false;
    }

    public final void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }

    public final void setUiMode(int mode) {
        uiMode = mode;
    }

    /** Lays the bars out again for the current mode and tab. */
    public final void refreshUi() {
        if (topToolbar != null) topToolbar.requestLayout();
        if (bottomBar != null) bottomBar.requestLayout();
    }

    public final void updateUi(int reason) {
        refreshUi();
    }

    public final void updateState(boolean force) {
        browserUiActive = getSupportFragmentManager().getBackStackEntryCount() == 0;
        if (force) refreshUi();
    }

    public final void updateView(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void registerLifecycleObserver(LifecycleObserver observer) {
        getLifecycle().addObserver(observer);
    }

    public final void autoHideTopBar() {
        if (topToolbar != null && topToolbar.getVisibility() == View.VISIBLE) {
            topToolbar.animate().translationY(-topToolbar.getHeight());
        }
    }

    public final void showTabs() {
        closeOverlays(false, false);
        getTabGalleryController().show();
    }

    public final void showStartPage() {
        closeOverlays(false, false);
        openUrl("operaui://startpage");
    }

    /** Asks the user before leaving; see ExitPrompt. */
    public final void prepareExit() {
        hideKeyboard();
    }

    /**
     * Finishes the task, first clearing the data the user chose to clear on exit
     * (exit_clear_data_categories); other data, the tabs among it, stays for the next start.
     */
    public final void exit() {
        java.util.Set<String> chosen = unnamed.ExitDialogOptions.splitToSet(
                OperaApplication.fromActivity(this).getSettingsManager().getStringPref("exit_clear_data_categories"));
        unnamed.BrowsingDataRemover remover = new unnamed.BrowsingDataRemover(AppServices.getHistory(), this::getTabManager, () -> searchHistoryStore);
        for (unnamed.ClearCategory.Option option : unnamed.ExitDialogOptions.getAllOptions()) {
            if (chosen.contains(option.id)) {
                remover.remove(option.dataType, new unnamed.ClearOptions(2));
            }
        }
        finishAndRemoveTask();
    }

    public final void closeBrowser(boolean removeTask) {
        if (removeTask) finishAndRemoveTask();
        else finish();
    }

    public final void switchMode(int mode) {
        setUiMode(mode);
        refreshUi();
    }

    public final boolean canShowOnboarding() {
        return isActive() && isOnBrowserScreen();
    }

    public final boolean isOnboardingAllowed() {
        return !isFinishing() && canShowOnboarding();
    }

    public static void exit(BrowserActivity activity) {
        activity.prepareExit();
        activity.exit();
    }

    public static void openHelp(BrowserActivity activity) {
        activity.openUrl("https://help.opera.com/");
    }

    /**
     * The address bar: the phone's floating top toolbar in the top toolbar container, with the
     * omnibox's suggestion list over the page. The toolbar has its omnibar built by createOmniBar;
     * the omnibar's page security follows the page load tracker, which reads the ads facade.
     */
    public final void createToolbar(TabManager manager) {
        OperaApplication opera = OperaApplication.fromActivity(this);
        adsFacade = new com.opera.android._ads.AdsFacade(this, dispatcher, opera.getSettingsManager(), AppServices.getEventSink(),
                opera.getGateKeeper(), opera.getVpnStatus(), opera.sessionRange, new unnamed.CacheKeysConfig());
        pageLoadTracker = new unnamed.PageLoadTracker(this, manager, new unnamed.ArticlePageStore(), AppServices.getEventSink(),
                new unnamed.SwitchProvider(AppServices.getNews(), 0));
        // The omnibox suggestions' and the start page's suggested sites; its refresher fetches them through it.
        suggestedSitesManager = new com.opera.android.suggested_sites.SuggestedSitesManager(this, taskExecutor,
                opera.suggestedSitesService.lazy.get(new unnamed.AppServiceFactory(opera, 0, opera.getSettingsManager())), null);
        suggestedSitesManager.refresher = new com.opera.android.suggested_sites.SuggestedSitesRefresher(
                unnamed.PackageInfoCache.getInstance(this), opera.getSettingsManager(),
                new com.opera.android.suggested_sites.SuggestedSitesProvider(), opera.getNetworkLoader(),
                new unnamed.UiTaskRunner(suggestedSitesManager, 3), taskExecutor);
        getLayoutInflater().inflate(R.layout.omnibox_suggestions_container, browserContainer, true);
        com.opera.android.bar.TopToolbarContainer container = (com.opera.android.bar.TopToolbarContainer)
                getLayoutInflater().inflate(R.layout.top_toolbar_floating, (ViewGroup) topToolbar, false);
        ((ViewGroup) topToolbar).addView(container);
        // Locked (pinned) at once: an unpinned floating toolbar keeps its omnibox out of sight.
        topToolbarController = new com.opera.android.bar.FloatingTopToolbar(new unnamed.ActivityCallbacks(this), opera.getSettingsManager(), manager, container,
                systemInsets, new unnamed.ContentHolder(container.findViewById(R.id.appbar_button_strip)),
                new unnamed.BrowserLongClickListener(this, 0), this);
        topToolbarController.lock();
    }

    /** Builds the omnibar of the toolbar from this activity's objects; it becomes omniBar. */
    public static OmniBar createOmniBar(BrowserActivity activity, ToolbarController controller) {
        activity.toolbarController = controller;
        OperaApplication opera = OperaApplication.fromActivity(activity);
        com.opera.android.settings.SettingsManager settings = opera.getSettingsManager();
        TabManager tabs = activity.getTabManager();
        if (activity.requestHelper == null) {
            activity.requestHelper = new UrlLoader(activity.requestHost, activity.getRequestState());
        }
        activity.omniBar = new OmniBar(controller, settings.getAddressBarPosition().value, settings, opera.getVpnManager(),
                activity.getSearchEngineManager(), activity.omniboxPages, activity.searchHistoryStore, activity.requestHelper, tabs,
                controller.container, activity.toolbarActions, activity.uiController.dialogQueue, activity.uiController.popupQueue,
                new com.opera.android.vpn.VpnLoadingFailureNotifier(opera.getVpnManager(), tabs, activity.getMainBrowserListener()),
                AppServices.getEventSink(), activity.secureModeTracker = new SecureModeTracker(tabs, activity.pageLoadTracker), activity.requestHelper,
                activity.toolbarActions, activity, activity.dispatcher, new unnamed.BrowserActivityUiCallbacks(activity));
        return activity.omniBar;
    }

    /** The pages the omnibox offers beside its input: nothing in the app offers it any, so none. */
    public final unnamed.PageListSource omniboxPages = new unnamed.PageListSource() {
        @Override
        public List<unnamed.PageEntry> getPages() {
            return java.util.Collections.emptyList();
        }
    };

    public static OmniBar createBar(BrowserActivity activity, ToolbarController controller) {
        return createOmniBar(activity, controller);
    }

    public static void handleLongClick(BrowserActivity activity) {
        activity.toolbarActions.showTabs();
    }

    public static void handleViewLongClick(BrowserActivity activity, View view, boolean vibrate) {
        if (vibrate) view.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
        activity.toolbarActions.showTabs();
    }

    public static void updateForTab(BrowserActivity activity, boolean isPrivate, Tab tab, boolean animate) {
        activity.applyTheme();
        activity.refreshUi();
    }

    public static void runDeferredInit(BrowserActivity activity) {
        if (activity.startupTask == null) activity.startupTask = new com.opera.android.StartupTask();
    }

    /** The saved passwords', cards' and addresses' holder (its password and autofill managers), made on first use. */
    public final com.opera.android.StartupTask autofillData() {
        runDeferredInit(this);
        return startupTask;
    }

    public static void performAction(BrowserActivity activity) {
        activity.refreshUi();
    }

    public static void showOfflinePrompt(BrowserActivity activity) {
        Toast.makeText(activity, R.string.offline_message, Toast.LENGTH_SHORT).show();
    }

    public static void addToBookmarks(BrowserActivity activity) {
        Tab tab = activity.getActiveTab();
        if (tab != null) tab.addToBookmarks();
    }

    public static void addToReadingList(BrowserActivity activity) {
        Tab tab = activity.getActiveTab();
        if (tab != null) tab.addToReadingList();
    }

    /** Saved fragment state, kept while the activity lives. */
    public static final class FragmentStates {
        public final Map<String, Bundle> states = new HashMap<>();
    }

    /** Copies the active tab's address to the clipboard. */
    public final class UrlCopier {
        public final void copy(boolean showToast) {
            Tab tab = getActiveTab();
            if (tab == null) return;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, tab.getUrl()));
            if (showToast) Toast.makeText(BrowserActivity.this, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
        }
    }

    /** Hides or shows the system bars around the page. */
    public final class Fullscreen {
        public boolean enabled;

        public final void setFullscreen(boolean enabled) {
            this.enabled = enabled;
            androidx.core.view.WindowInsetsControllerCompat controller =
                    androidx.core.view.WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            if (enabled) controller.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars());
            else controller.show(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        }
    }

    /** Holds this activity for suppliers that look services up on it. */
    public static class ActivityHolder {
        public static final int INIT_FLAGS = 0, INIT_FLAG = 0, ID = 0, counter = 0;
        public final BrowserActivity activity;
        public final BrowserActivity outer;
        public final BrowserActivity this$0;

        public ActivityHolder(BrowserActivity activity) {
            this.activity = this.outer = this.this$0 = activity;
        }
    }

    /** Holds this activity for suppliers that look its components up (BrowserComponentSupplier kind 1). */
    public final class ServiceHolder {
        public final BrowserActivity this$0 = BrowserActivity.this;
    }

    /** Marks initialization of the application components. */
    public static final class AppComponent {
        public static final int INIT_MARKER = 0;
    }

    public static final class VpnComponent {
        public static final int INIT_MARKER = 0;
    }

    public static final class ActivityIds {
        public static final int ID = 0;
    }

    /** Ties the browser UI to the activity's lifecycle. */
    public class PanelController extends com.opera.android.ui.UiBridge {
        public final BrowserActivity activity = BrowserActivity.this;
        public final BrowserActivity browserActivity = BrowserActivity.this;

        /** Hides whatever panel covers the browser. */
        public final void hide(int reason) {
            closeOverlays(false, false);
        }

        /** The panel section last opened. */
        public unnamed.ProfileTab openPanel;

        /** Opens the given panel section over the browser, closing other overlays first. */
        public final void open(unnamed.ProfileTab panel) {
            closeOverlays(false, false);
            this.openPanel = panel;
        }
    }

    public final class BrowserUiLifecycleController extends PanelController {}

    /** Tracks the first draw of the browser UI. */
    public final class BrowserUiInitializer {
        public final Progress progress = new Progress();
        public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 1) {
                refreshUi();
                return true;
            }
            return false;
        });
    }

    public static final class Progress {
        public boolean firstDrawDone;
    }

    /** Long presses on toolbar buttons. */
    public interface ToolbarActionHandler {}

    /**
     * The toolbar's action handlers are static classes holding their activity: the omnibar reads it
     * as this$0 and this$0$, names the compiler keeps for inner classes' own outer fields.
     */
    public static class BaseActionHandler implements ToolbarActionHandler, ButtonListener {
        public final BrowserActivity activity;

        public BaseActionHandler(BrowserActivity activity) {
            this.activity = activity;
        }

        public final void handleLongClick(View view) {
            handleViewLongClick(activity, view, true);
        }
    }

    public static class SiteActions extends BaseActionHandler {
        public SiteActions(BrowserActivity activity) {
            super(activity);
        }

        /** Shows why the site is flagged. */
        public final void showWarning() {
            showSecurityInfo();
        }

        /** The omnibar's security button: the privacy monitor for the active page. */
        public final void showSecurityInfo() {
            activity.omniBar.panels.showPrivacyMonitor();
        }
    }

    public static class MenuActions extends SiteActions {
        public final BrowserActivity this$0$;

        public MenuActions(BrowserActivity activity) {
            super(activity);
            this.this$0$ = activity;
        }

        /** The omnibar's page menu button (OmniButtonView's PAGE_MENU tap): its page menu. */
        public final void openMenu(View anchor) {
            showPageMenu(anchor);
        }

        public final void openMainMenu(View anchor) {
            // One sheet at a time, as the swipe opener starts none while one is shown.
            if (activity.mainMenu != null && activity.mainMenu.isAdded()) return;
            activity.mainMenuFlag = true;
            // The main menu sheet, made and shown as the swipe opener does (MainMenuSwipeOpener).
            FragmentRequest.forFragmentWithId((Fragment) new BrowserSupplier(activity, 2).get(), 0).showOn(activity);
        }

        public final void showPageMenu(View anchor) {
            activity.getPageMenu().show(anchor);
        }

        public final void showTabs() {
            activity.showTabs();
        }
    }

    /** The actions of the omnibar and toolbar buttons. */
    public static class ToolbarActions extends MenuActions implements OmniBarHostImpl {
        public final BrowserActivity this$0;

        public ToolbarActions(BrowserActivity activity) {
            super(activity);
            this.this$0 = activity;
        }

        /** The omnibar's page menu popup, from its anchor. */
        @Override
        public final void showPopup(View view) {
            showPageMenu(view);
        }

        /** Shows the omnibox's suggestions again, through the omnibar's suggestions controller. */
        @Override
        public final void showSuggestions() {
            ((unnamed.BrowserUiHolder) activity.omniBar.callbackFactory.get()).toolbarController.show();
        }

        public final void reload() {
            Tab tab = activity.getActiveTab();
            if (tab != null) tab.reload();
        }

        public final void refresh() {
            reload();
        }

        public final void share() {
            Tab tab = activity.getActiveTab();
            if (tab == null) return;
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, tab.getUrl());
            activity.startActivity(Intent.createChooser(intent, tab.getTitle2()));
        }

        /** The omnibar's "add to" button: where to add the tab's page, shown with show(activity). */
        public final AddToDialog createDialog(Tab tab) {
            return new AddToDialog(tab);
        }

        /** Opens find in page as the page menu does: the omnibar's bar, handed the active tab's find. */
        public final void findInPage() {
            activity.omniBar.setSearchMode(true);
        }

        /** Lets the system reclaim what the browser can rebuild. */
        public final void freeMemory() {
            activity.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        }
    }

    /** The page menu, built at its first show: ReloadReason's rows in their default order, none hidden. */
    public PageMenuController pageMenu;
    /** Whether the active page is secure (or in reader mode), for the omnibar and the page menu's reader mode row. */
    public SecureModeTracker secureModeTracker;

    public final PageMenuController getPageMenu() {
        if (pageMenu == null) {
            pageMenu = new PageMenuController(this, new unnamed.MenuConfig(java.util.Arrays.asList(unnamed.ReloadReason.values()),
                    java.util.Collections.emptySet()), activityCallbacks, sendToMyFlow.get(), AppServices.getAnalytics(),
                    () -> bottomNavigation == null);
            pageMenu.browserTab = getTabManager();
            // The omnibar's tracker: made with the tabs, it has heard the active page's security.
            pageMenu.readerModeState = secureModeTracker;
            pageMenu.openInAppProvider = getExternalAppHandler();
        }
        return pageMenu;
    }

    /** The page menu's actions. */
    public class PageMenuCallbacks implements PageMenuController.MenuCallback, PageMenuPopupHelper.PopupMenuHost {
        public final BrowserActivity outer = BrowserActivity.this;

        public final void toggleReaderMode() {
            Tab tab = getActiveTab();
            if (tab != null) tab.toggleReaderMode();
        }
    }

    public class PageActions extends PageMenuCallbacks {
        public final BrowserActivity getActivity() {
            return BrowserActivity.this;
        }

        public final void stopLoading() {
            Tab tab = getActiveTab();
            if (tab != null) tab.stopLoading();
        }

        public final void reload() {
            Tab tab = getActiveTab();
            if (tab != null) tab.reload();
        }

        /** The user asks to translate the page: the bar's controller offers it and translates it (SwitchRunnable's request). */
        public final void translate() {
            if (bottomBarController != null) new unnamed.SwitchRunnable(bottomBarController.translationController, 1).run();
        }

        public final void addToSpeedDial() {
            Tab tab = getActiveTab();
            if (tab != null) tab.addToSpeedDial();
        }

        /** The save-as-PDF page for the active tab (it takes the tab's print job from getPrintJob). */
        public final void saveAsPdf() {
            Tab tab = getActiveTab();
            if (tab == null) return;
            Bundle arguments = new Bundle();
            arguments.putInt("tab_id", tab.getId());
            new FragmentRequest(new FragmentRequest.FragmentTarget(null, unnamed.SaveAsPdfFragment.class), arguments, 2, 4099, null, false,
                    java.util.Arrays.asList(new FragmentRequest.Option[0]), false).show(BrowserActivity.this);
        }

        public final void takeSnapshot() {
            Tab tab = getActiveTab();
            if (tab != null) tab.takeSnapshot();
        }

        /** The page menu's share of the tab: started with start(activity). */
        public final PageShare createShare(Tab tab) {
            return new PageShare(tab);
        }
    }

    /** The choice of where to add a page: Speed Dial, bookmarks, offline pages or the home screen. */
    public static final class AddToDialog {
        public final Tab tab;

        public AddToDialog(Tab tab) {
            this.tab = tab;
        }

        public final void show(BrowserActivity activity) {
            CharSequence[] items = {
                    activity.getString(R.string.share_to_speed_dial), activity.getString(R.string.share_to_bookmarks),
                    activity.getString(R.string.share_to_reading_list), activity.getString(R.string.share_to_home_screen)};
            new androidx.appcompat.app.AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
                if (which == 0) tab.addToSpeedDial();
                else if (which == 1) tab.addToBookmarks();
                else if (which == 2) tab.addToReadingList();
                else tab.addToHomeScreen();
            }).show();
        }
    }

    /** A share of one page: its address, with the title as subject, offered through the system chooser. */
    public static final class PageShare {
        public final Tab tab;

        public PageShare(Tab tab) {
            this.tab = tab;
        }

        public final void start(BrowserActivity activity) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, tab.getUrl()).putExtra(Intent.EXTRA_SUBJECT, tab.getTitle());
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.tooltip_share)));
        }
    }

    public interface SendToFlowAvailability {
        boolean isEnabled();
    }

    /** The page menu's listener; the reload item casts it to ReloadHandler. */
    public class PageMenuListener implements PageMenuPopupHelper.PopupMenuHost {
        public final BrowserActivity outer = BrowserActivity.this;
    }

    public final class ReloadHandler extends PageMenuListener {
        public final void reload() {
            Tab tab = getActiveTab();
            if (tab != null) tab.reload();
        }
    }

    /** The toolbar buttons' callbacks: the page menu's actions, whose tab navigation row's buttons they also serve (ClickDispatcher3). */
    public class ActivityCallbacks extends PageActions {
        public final BrowserActivity activity = BrowserActivity.this;
    }

    /** The reload button of the tab navigation row stops the active tab while it loads (its isPrivate), else reloads it. */
    public final class ActivityActions extends ActivityCallbacks {
        public final void showPrivateMenu() {
            stopLoading();
        }

        public final void showRegularMenu() {
            reload();
        }
    }

    /** Whatever queues work for later on this activity. */
    public class ActionHost {
        public final BrowserActivity activity = BrowserActivity.this;
    }

    public class MenuHost extends ActionHost implements PageMenuPopupHelper.PopupMenuHost {}

    public final class SettingsDelegate extends ActionHost {}

    public final class UiStateDelegate extends ActionHost {}

    public final class AutofillHelper extends ActionHost {}

    public final class QrPermissionCallback extends ActionHost {}

    public final class OfflineCheck extends ActionHost {}

    public final class Starter extends ActionHost {}

    public final class ActivityCallback extends ActionHost {
        public final void onAction(int action) {
            updateState(true);
        }
    }

    /** Holds this activity under the name outer. */
    public class OuterHolder {
        public final BrowserActivity outer = BrowserActivity.this;
    }

    public final class ContextHolder extends OuterHolder {}

    public final class FeedHolder extends OuterHolder {}

    public final class ActivityDelegateImpl extends OuterHolder {}

    public final class CloseTabTask extends OuterHolder {}

    public final class NavigationPanelHost extends OuterHolder {}

    public final class RegularTabHandler extends OuterHolder {}

    public final class ServiceHost extends OuterHolder {}

    public final class ExitConfirmation extends OuterHolder {}

    /**
     * The main menu's exit (ExitRequestEvent): asks first with the exit dialog while the user keeps
     * it on (exit_dialog_enabled), else exits at once.
     */
    public final class ExitActionHandler extends OuterHolder {
        @com.google.common.eventbus.Subscribe
        public final void onExitRequest(unnamed.ExitRequestEvent event) {
            if (!OperaApplication.fromActivity(outer).getSettingsManager().getBooleanPref("exit_dialog_enabled")) {
                exit(outer);
                return;
            }
            uiController.dialogQueue.enqueue(new unnamed.ExitBrowserDialog(false) {
                @Override
                public void onPositiveButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
                    exit(outer);
                }
            });
        }
    }

    public final ExitActionHandler exitActionHandler = new ExitActionHandler();

    /** The main menu's share (ShareEvent): shares the active tab's page, as the page menu's share does. */
    public final class ShareActionHandler extends OuterHolder {
        @com.google.common.eventbus.Subscribe
        public final void onShareRequest(unnamed.ShareEvent event) {
            Tab tab = getActiveTab();
            if (tab != null) {
                new PageShare(tab).start(outer);
            }
        }
    }

    public final ShareActionHandler shareActionHandler = new ShareActionHandler();

    /**
     * An address from outside that the intent router let through as a ShareTarget: an app deep link
     * (ofa:) is carried out by its handler (RouteChecker, mode 1); the browser's own pages open in a new tab.
     */
    public final class ShareTargetHandler extends OuterHolder {
        @com.google.common.eventbus.Subscribe
        public final void onShareTarget(unnamed.ShareTarget target) {
            if ("ofa".equals(target.uri.getScheme())) {
                unnamed.RouteChecker.canRoute(target.version, outer, target.uri, target.listener, 1);
                return;
            }
            com.opera.android.browser.BrowserNavigator.NavigationRequest request =
                    com.opera.android.browser.BrowserNavigator.createRequest(target.uri.toString(), target.listener, false);
            request.setNewTab(true);
            unnamed.EventBus.post(new com.opera.android.browser.BrowserNavigator(request));
        }
    }

    public final ShareTargetHandler shareTargetHandler = new ShareTargetHandler();

    public final class PendingTaskHandler extends OuterHolder {}

    /** Runs the queued tasks of the activity. */
    public final class Controller {
        public final BrowserActivity this$0 = BrowserActivity.this;

        public final void dispatch(int event) {
            updateState(event != 0);
        }
    }

    public final class ExitPrompt {
        public final BrowserActivity activity = BrowserActivity.this;
    }

    /** Called with the text of a scanned code. */
    public final class ScanResultListener {
        public final void onResult(String text) {
            if (text != null) openUrl(text);
        }
    }

    /** Opens the reading list or runs the fallback. */
    public static final class ReadingListOpener {
        public final Runnable fallback;

        public ReadingListOpener(Runnable fallback) {
            this.fallback = fallback;
        }
    }

    /** Fades a bar in or out with the progress of a gesture. */
    public final class BarAlphaUpdater {
        public final BrowserActivity outer = BrowserActivity.this;
        public float fade;
        public float progress;
        public View view;
    }

    /** Tells whether the toolbar and the bottom bar have no content view (SupplierTask2 kind 0). */
    public final class BarStateDelegate {
        public final BrowserActivity this$0 = BrowserActivity.this;
    }

    /** The activity whose context the tracker blocker's pushed state is read with (SupplierTask2 kind 1). */
    public final class TrackerBlockerDelegate {
        public final BrowserActivity this$0 = BrowserActivity.this;
    }

    public final class ToolbarFader {
        public final BrowserActivity this$0 = BrowserActivity.this;
        public float offset;
        public float progress;
        public View view;
    }

    /** A float value whose observers hear each change. */
    public static final class FloatStateHolder {
        public Float value;
        public final List<Runnable> observers = new ArrayList<>();

        public final void notifyChanged() {
            for (Runnable observer : observers) observer.run();
        }
    }

    /** Fixes internal pages while a saved tab history is read. */
    public final class InternalPageFilter implements com.opera.android.browser.BrowserStrings {
        public final BrowserActivity activity = BrowserActivity.this;
        public final Set<String> allowedHosts = new HashSet<>();
        public final String startPageTitle = getString(R.string.start_page_title);
    }

    /** Finds saved offline pages while a saved tab history is read. */
    public final class OfflinePagesLookup {
        public final Context context = BrowserActivity.this;
        public List pages;
    }

    /** Opens the main menu's targets. */
    public final class MenuHandler {
        public final BrowserActivity this$0 = BrowserActivity.this;

        public final void openTabs(int source) {
            showTabs();
        }
    }

    /** Observes the main menu fragment's lifecycle. */
    /** The browser's state: its current mode (BrowserActivityRunnable kind 0 refreshes from it). */
    public final unnamed.BrowserModeObserver.Settings<com.opera.android.browser.BrowserState.Mode> browserState =
            new unnamed.BrowserModeObserver.Settings<>();

    /** Refreshes the activity's UI for the browser mode. */
    public static void refreshState(BrowserActivity activity, boolean force,
            com.opera.android.browser.BrowserState.Mode mode, boolean animate) {
        activity.browserState.current = mode;
        activity.updateState(force);
    }

    /** The activity's current browser component (WallpaperSupplier kind 1); set when it is created. */
    public final unnamed.BrowserModeObserver.Settings<BrowserComponent> component =
            new unnamed.BrowserModeObserver.Settings<>();

    /** What the activity's suppliers give by default: the activity. */
    public final Object provideDefault() {
        return this;
    }

    /** The main content view. */
    public final View getMainContent() {
        return contentView;
    }

    /** The main menu's host (BrowserSupplier's main menu fragments). */
    public final unnamed.MainMenuHost getMainMenuDelegate() {
        return getMainMenuSource();
    }

    /** The main menu's host (StartPageMenuAction's main menu panel). */
    public final unnamed.MainMenuHost getSupportFragments() {
        return getMainMenuSource();
    }

    /** Whether the main menu panel opens loading (MainMenuPanelFragment's flag). */
    public boolean mainMenuLoading;

    /** The browsing session: its state, its panel and whether it is locked. */
    public final SessionController session = new SessionController();
    public final SessionController sessionManager = session;
    public final java.util.function.Supplier<SessionController> sessionSupplier = () -> session;

    public final SessionController getSession() {
        return session;
    }

    /**
     * Whether the start page's customization is shown (the page menu's "customize start page", the start page's
     * customize button): the start page settings page.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> startPageCustomizationVisible =
            new androidx.lifecycle.MutableLiveData<>(false);

    public final void showStartPageCustomization(boolean visible) {
        startPageCustomizationVisible.setValue(visible);
        if (visible) FragmentRequest.forClass(unnamed.StartPageSettingsFragment.class).showOn(this);
    }

    public final void setCustomizeVisible(boolean visible) {
        showStartPageCustomization(visible);
    }

    /** The tab with that id; null when there is none. */
    public final Tab findTab(int id) {
        return tabManager != null ? tabManager.getTab(id) : null;
    }

    /** The activity's feature (component) of that type; null when it has none. */
    public final <T> T getFeature(Class<T> type) {
        return getComponent(type);
    }

    /**
     * Sync's polling for the screens that show synced data (bookmarks, synced items): on while at least one of them
     * asks. The polling itself is the engine's (a stand-in here); the activity keeps who asks.
     */
    public final com.opera.android.sync.SyncPoller.Scheduler syncPolling = new com.opera.android.sync.SyncPoller.Scheduler() {
        public final java.util.Set<Object> requesters = new java.util.HashSet<>();

        @Override
        public void startPolling(Object requester) {
            requesters.add(requester);
        }

        @Override
        public void stopPolling(Object requester) {
            requesters.remove(requester);
        }
    };

    @Override
    public final com.opera.android.sync.SyncPoller.Scheduler getSyncHost() {
        return syncPolling;
    }

    @Override
    public final com.opera.android.sync.SyncPoller.Scheduler getPollScheduler() {
        return syncPolling;
    }

    /** The main UI's parts: its hints. */
    public final MainUi mainUi = new MainUi();

    public final class MainUi {
        public final Hints hints = new Hints();
    }

    /** Shows hint bubbles through the UI request coordinator's bubble queue. */
    public final class Hints {
        public final void show(com.opera.android.ui.BubbleRequest hint) {
            if (uiRequestCoordinator != null) {
                uiRequestCoordinator.bubbleQueue.enqueue(hint);
            }
        }
    }

    /** The omnibar's model: its toolbar model keeps the bars' state. */
    public static final class OmniBarModel {
        public final ToolbarModel toolbarModel = new ToolbarModel();
    }

    public static final class ToolbarModel {
        public final Observers observers = new Observers();
    }

    /** What the toolbar model's observers follow: the bars' state. */
    public static final class Observers {
        public unnamed.BarsState barsState = new unnamed.BarsState();
    }

    public final OmniBarModel omniBarModel = new OmniBarModel();

    public final OmniBarModel getOmniBarModel() {
        return omniBarModel;
    }

    /** Follows the bars' state: it is told the state after each layout change. */
    public static final class BarsObserver {
        /** The state told last; null before the first. */
        public unnamed.BarsState current;

        public final void update(unnamed.BarsState state) {
            current = state;
        }
    }

    public final BarsObserver barsObserver = new BarsObserver();

    /** The VPN settings' ready checker, made on first use. */
    public final ActivityWrapper<unnamed.VpnReadyChecker> vpnReadyChecker = new ActivityWrapper<unnamed.VpnReadyChecker>() {
        @Override
        public final unnamed.VpnReadyChecker create() {
            OperaApplication opera = OperaApplication.fromActivity(BrowserActivity.this);
            return new unnamed.VpnReadyChecker(opera.getVpnManager(), opera.getVpnStatus());
        }
    };

    /** The premium VPN's change-location tooltip, which the VPN settings tell when VPN Pro is first enabled; made on first use. */
    public final ActivityWrapper<com.opera.android.vpn.VpnPremiumChangeLocationTooltip> vpnProTooltip = new ActivityWrapper<com.opera.android.vpn.VpnPremiumChangeLocationTooltip>() {
        @Override
        public final com.opera.android.vpn.VpnPremiumChangeLocationTooltip create() {
            return new com.opera.android.vpn.VpnPremiumChangeLocationTooltip(BrowserActivity.this, uiRequestCoordinator.bubbleQueue, BrowserActivity.this,
                    omniBar, BrowserActivity.this, getTabManager(), OperaApplication.fromActivity(BrowserActivity.this).getVpnManager(), systemInsets);
        }
    };

    /**
     * The fragment factory of this activity's fragment manager: it builds the pages whose
     * constructors need dependencies, reading each provider only when its page is built.
     */
    public final unnamed.AppFragmentFactory createFragmentFactory() {
        OperaApplication opera = OperaApplication.fromActivity(this);
        unnamed.AccountManagerSupplier accounts = AppServices::getHelper;
        unnamed.SharedComponentSupplier<com.opera.android.ui.DialogQueue> dialogs = () -> uiController.dialogQueue;
        // Nothing implements RestartCallback or builds an AccountSyncState: their providers give null.
        unnamed.BrowserFragmentFactory browserFragments = new unnamed.BrowserFragmentFactory(this,
                () -> getComponent(unnamed.FragmentTransactions.class),
                vpnProTooltip::get, new unnamed.ServiceFactory3(opera, 2), () -> GeneralPrefs.getInstance(this), opera::getVpnManager,
                () -> orientationMonitor, dialogs, vpnReadyChecker::get, fragmentHostProvider::get, opera::getLocationProvider,
                opera::getFeatureTracker, () -> unnamed.PremiumSettingsStore.get(this), opera::getVpnStatus, opera::getVpnAppWidgetHelper);
        // The autofill pages (passwords, cards, addresses) and their view models.
        unnamed.AutofillViewModelFactory autofillPages = new unnamed.AutofillViewModelFactory(new ValueSupplier(new AutofillHelper(), 1),
                new unnamed.ProviderSupplier2(activityHolder, 0), new SettingsSupplier(this), () -> autofillData().passwordManager,
                () -> autofillData().autofillManager, () -> new unnamed.ProfileProvider(this), AppServices::getEventSink, () -> new unnamed.UndoBarFactory2(this));
        return new unnamed.AppFragmentFactory(com.google.common.collect.ImmutableList.of(browserFragments, createComponentFactory(opera), autofillPages,
                new unnamed.ContentCarouselViewModelFactory(taskExecutor, this, this, opera.getSettingsManager(),
                        new unnamed.CarouselRequestSource(), AppServices.getNewsDataSource(), AppServices.getEventSink())), accounts,
                opera::getLocationProvider, new BillingSupplier(this), new PremiumStatusSupplier(this), new FragmentHostSupplier(this),
                opera::getVpnManager, () -> orientationMonitor, dialogs, () -> uiController.snackbarQueue, new SettingsSupplier(this),
                opera::getNightModeController, () -> null, new unnamed.DnsSettingsSupplier(null), opera::getFeatureTracker,
                AppServices::getEventSink, unnamed.PremiumSettingsStore.get(this), () -> new unnamed.Reporter(opera),
                wallpaperManagerProvider::get, opera::getVpnStatus);
    }

    /**
     * The settings pages' and view models' factory. Nothing in the app builds the news config,
     * profile picture, view state, Shake'n'Win flags or appearance objects or the
     * account status it asks for: those providers give null. Ad blocking can be turned on once
     * its list (ADBLOCK_EASYLIST) has been pushed, as tracker blocking once its list has.
     */
    public final unnamed.ComponentFactory createComponentFactory(OperaApplication opera) {
        ActivityHolder holder = activityHolder;
        return new unnamed.ComponentFactory(this, new unnamed.ProviderSupplier2(holder, 0), () -> getService(unnamed.ProtectionService.class),
                () -> getService(unnamed.AdBlockFilters.class), new unnamed.ActivityServiceSupplier(holder, 1), new BrowserLazyProvider(holder, 1),
                () -> getService(unnamed.IdsConsumer.class), new unnamed.ProviderSupplier2(holder, 2), () -> null, new unnamed.ServiceProvider(holder, 1),
                () -> null, () -> getService(unnamed.TranslationHelper.class), new unnamed.ServiceProvider(holder, 0), new unnamed.ServiceSupplier2(holder, 0),
                new unnamed.ServiceFactory3(opera, 3), new unnamed.ProviderSupplier(0), AppServices::getSync, new unnamed.ActivityFieldSupplier(holder, 0),
                opera::getLocationProvider, AppServices::getEventSink, AppServices::getNewsDataSource, () -> null, () -> unnamed.PackageInfoCache.from(getApplicationContext()),
                () -> null, () -> null, opera::getAppFeatures, new unnamed.ServiceFactory3(opera, 4),
                () -> opera.getPushedContentHandler().getVersion(unnamed.RemoteConfigType.ADBLOCK_EASYLIST) != 0,
                new unnamed.SupplierTask2(new TrackerBlockerDelegate(), 1), new unnamed.ActivityFieldSupplier(holder, 1), defaultBrowserPrompt::get, this::getLanguageRepository,
                () -> nightModeState, MainThread.dispatcher, () -> getService(unnamed.SearchEngineSource.class), () -> gestureSource, opera::getDnsSettings,
                () -> opera.itemStore, () -> gestureConfig, () -> null, unnamed.ButtonBinder::new, new unnamed.ProviderSupplier(1), AppServices::getNews, vpnReadyChecker::get,
                opera::getVpnStatus, opera::getVpnAppWidgetHelper);
    }

    /** Gives the activity's billing API (its component of that type). */
    public static final class BillingSupplier implements unnamed.Provider4<com.opera.android.billing.BillingApi> {
        public final BrowserActivity activity;

        public BillingSupplier(BrowserActivity activity) {
            this.activity = activity;
        }

        @Override
        public final com.opera.android.billing.BillingApi get() {
            return activity.getComponent(com.opera.android.billing.BillingApi.class);
        }
    }

    /** Gives the activity's fragment host. */
    public static final class FragmentHostSupplier implements unnamed.Provider4<unnamed.FragmentHost> {
        public final BrowserActivity activity;

        public FragmentHostSupplier(BrowserActivity activity) {
            this.activity = activity;
        }

        @Override
        public final unnamed.FragmentHost get() {
            return activity.fragmentHostProvider.get();
        }
    }

    /** Gives the activity's premium status tracker (its component of that type). */
    public static final class PremiumStatusSupplier implements unnamed.Provider4<unnamed.PremiumStatusTracker> {
        public final BrowserActivity activity;

        public PremiumStatusSupplier(BrowserActivity activity) {
            this.activity = activity;
        }

        @Override
        public final unnamed.PremiumStatusTracker get() {
            return activity.getComponent(unnamed.PremiumStatusTracker.class);
        }
    }

    /** Gives the activity's async loader (its component of that type). */
    public static final class LoaderProvider implements unnamed.Provider4<unnamed.AsyncLoader> {
        public final BrowserActivity activity;

        public LoaderProvider(BrowserActivity activity) {
            this.activity = activity;
        }

        @Override
        public final unnamed.AsyncLoader get() {
            return activity.getComponent(unnamed.AsyncLoader.class);
        }
    }

    public static final class MainMenuObserver implements androidx.lifecycle.DefaultLifecycleObserver {
        public final BrowserActivity activity;

        public MainMenuObserver(BrowserActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            activity.mainMenu = (com.opera.android.mainmenu.MainMenuBottomSheetFragment) owner;
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            activity.updateState(true);
        }
    }

    /** Runs searches that come in with intents. */
    public final class BrowserRouter {
        /**
         * The query is loaded like typed text (searched with the default engine), over whatever
         * covered the browser: in a new tab of the given mode when newTab, else in the active tab.
         * It waits for the search engines when they are not loaded yet (a search can start the app).
         */
        public final void search(String query, int origin, boolean newTab, unnamed.IncognitoMode incognitoMode, boolean userInitiated) {
            closeOverlays(false, false);
            if (newTab) openNewTab(incognitoMode, DeepLinkRouter.SearchQuery, false, true);
            getSearchEngineManager().addListener(new unnamed.ItemStore.Listener() {
                @Override
                public void onChanged(unnamed.ItemStore engines) {
                    engines.removeListener(this);
                    requestHelper.loadUrl(query);
                }
            });
        }
    }

    /** Opens addresses for the suggestion list. */
    public final class Navigator {
        public final void openUrl(String url, int origin, boolean newTab, Object source, boolean userInitiated) {
            BrowserActivity.this.openUrl(url);
        }
    }

    /** Shows view clicks from the toolbar. */
    public final class ViewClickDelegate {
        public final void handleClick(View view) {
            refreshUi();
        }
    }

    /** Applies the system bar state. */
    public final class SystemUiHelper {
        public int visibility = View.VISIBLE;

        public static void apply(SystemUiHelper helper) {
            helper.updateVisibility(helper.visibility);
        }

        public final void updateVisibility(int visibility) {
            this.visibility = visibility;
            fullscreen.setFullscreen(visibility != View.VISIBLE);
        }
    }

    public final class StateTracker {
        public int state;

        public final void update(int state) {
            this.state = state;
            updateState(true);
        }
    }

    /** A field directory for inline autofill, with its request id and time. */
    public static final class InlineFieldDirectory extends com.opera.android.ui.SnackbarRequest {
        public final int id;
        public final long time;
        public final Runnable onDone;
        /** The saver of the page saved offline (ActionCallback2 kind 0), or null. */
        public unnamed.OfflinePageSaver saver;

        /** The snackbar telling that a page was saved offline as item pageId; onDone runs on failure. */
        public InlineFieldDirectory(unnamed.OfflinePageSaver saver, long pageId, Runnable onDone) {
            this(0, pageId, onDone);
            this.saver = saver;
        }

        @Override
        public final unnamed.SnackbarWrapper createSnackbar(View view) {
            return unnamed.SnackbarWrapper.makeWithResource(view, R.string.offline_page_title, 2500);
        }

        public InlineFieldDirectory(int id, long time, Runnable onDone) {
            this.id = id;
            this.time = time;
            this.onDone = onDone;
        }
    }

    /** Runs once the startup of the browser UI is done. */
    public final class StartupTask {
        public final void complete() {
            updateState(true);
        }
    }

    public interface FavoritesHandler {}

    public interface NavigationDelegate extends BrowserCallbacks {
        void onHome();
    }

    public interface OmniBoxCallbacks {}

    public interface BrowserCallbacks {}

    public interface MenuCallbacks {}

    public interface BrowserNavigation {}

    /** The activity side of the omnibar: its panel popups are shown through showPopup (PanelHost). */
    public interface OmniBarHostImpl extends PanelHost {
        /** Shows the omnibox's suggestions again (after a panel over them is dismissed). */
        void showSuggestions();
    }

    public interface ButtonListener {}

    public interface PanelHost {
        void showPopup(View view);
    }

    public interface AnalyticsPresenter {}

    public interface RecentTabsCallback extends com.opera.android.browser.BrowserStrings {}

    public interface TabCreator {}

    public interface TabDelegate {}


    /**
     * The feature flags the activity follows (BrowserSettingsListener): the pushed flag set and
     * whether its 0x1000000 flag is on, recomputed each time the set is loaded or replaced.
     */
    public static class SettingsState {
        public boolean flagEnabled;
        public unnamed.PackageInfoCache packageInfo;
    }

    public interface AutofillSupplier extends unnamed.Provider4<com.opera.android.autofill.AutofillManager> {}

    public interface PasswordSupplier extends unnamed.Provider4<com.opera.android.autofill.PasswordManager> {}

    public interface SyncSupplier extends unnamed.Provider4<unnamed.UndoBarFactory> {}

    public interface YaSupplier extends unnamed.Provider4<unnamed.ProfileProvider> {}

    /** The recently-closed-tabs sheet's callback: the activity's main UI and its services. */
    public final class RecentlyClosedCallback implements RecentTabsCallback {
        public final UiRequestCoordinator mainUi;
        public final unnamed.ActivityServices services;

        public RecentlyClosedCallback(UiRequestCoordinator mainUi, unnamed.ActivityServices services) {
            this.mainUi = mainUi;
            this.services = services;
        }
    }

    /**
     * The browser activity's host of the premium (VPN Pro) screens, handed out by its
     * fragmentHostProvider. It opens the VPN Pro status page over the browser, telling it the entry
     * point, and keeps the running flow's state: its flags, the purchase screen's state and its end.
     */
    public static final class PremiumFlowHost implements unnamed.FragmentHost {
        public final BrowserActivity activity;
        /** The entry point of the running flow, -1 when none was opened. */
        public int source = -1;
        /** The flags the flow was started with. */
        public int flags;
        /** The purchase screen's state (0 idle, 1 a purchase under way). */
        public int state;
        /** The flow's last result, -1 while it runs. */
        public int result = -1;
        public final java.util.List<int[]> events = new java.util.ArrayList<>();

        public PremiumFlowHost(BrowserActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void open(int source) {
            this.source = source;
            this.result = -1;
            this.events.clear();
            Bundle arguments = new Bundle();
            arguments.putInt("source", source);
            new FragmentRequest(new FragmentRequest.FragmentTarget(null, unnamed.StatusFragment.class), arguments, 2, 4099, null, false,
                    java.util.Arrays.asList(new FragmentRequest.Option[0]), false).showOn(activity);
        }

        /** The action runs at once: the gate it waited on (the VPN state) has already let it through. */
        @Override
        public final void perform(unnamed.FragmentAction action) {
            if (action instanceof Runnable) {
                ((Runnable) action).run();
            }
        }

        /** The flow's statistics: each reported step as {event, value}, in order. */
        @Override
        public final void logEvent(int event, int value) {
            events.add(new int[]{event, value});
        }

        /** A promotion event is counted as a step with no value. */
        @Override
        public final void trackEvent(int event) {
            events.add(new int[]{event, 0});
        }

        @Override
        public final void setState(int state) {
            this.state = state;
        }

        /** Ends the flow: the status page is closed when it is the front screen. */
        @Override
        public final boolean finish(int result) {
            this.result = result;
            this.state = 0;
            androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
            androidx.fragment.app.Fragment front = manager.findFragmentById(com.browser.operb.R.id.main_fragment_container);
            if (front instanceof unnamed.StatusFragment && !manager.isStateSaved()) {
                manager.popBackStack();
                return true;
            }
            return false;
        }

        @Override
        public final boolean isFlagSet(int flag) {
            return (flags & flag) != 0;
        }
    }

    /** The suggested sites of this activity, set by whoever builds them; null before that. */
    public com.opera.android.suggested_sites.SuggestedSitesManager suggestedSitesManager;

    public final com.opera.android.suggested_sites.SuggestedSitesManager getSuggestedSitesManager() {
        return suggestedSitesManager;
    }

    /** The main menu's host; made on first use with the app's settings, its other parts set by whoever has them. */
    public unnamed.MainMenuHost mainMenuSource;

    public final unnamed.MainMenuHost getMainMenuSource() {
        if (mainMenuSource == null) {
            OperaApplication opera = OperaApplication.fromActivity(this);
            unnamed.MainMenuHost host = mainMenuSource = new unnamed.MainMenuHost();
            host.settingsManager = opera.getSettingsManager();
            // The menu's pages open as the navigation panel opens them (DispatchClickListener); no premium promo is shown.
            host.navigationHost = new unnamed.NavigationHost(this, dispatcher, AppServices.getNotifications(), null, null);
            unnamed.BrowserNavigator navigator = new unnamed.BrowserNavigator(null);
            navigator.activity = this;
            navigator.storage = new unnamed.AppGlobals(this);
            // The header's profile asks for the edit profile page (EditProfileResultHandler starts it).
            navigator.profileTarget = unnamed.EditProfileResultHandler.class;
            host.navigator = host.target = navigator;
            host.walletEnabled = opera.canSendCrashReport();
            host.eventReporter = host.badgeCounter = AppServices.getEventSink();
            navigator.analytics = host.eventReporter;
            host.vpn = host.vpnController = opera.getVpnManager();
            host.dialogHost = uiController.dialogQueue;
            host.featureUsageTracker = opera.getFeatureTracker();
            host.nightModeScheduler = nightModeScheduler;
            runDeferredInit(this);
            host.binder = startupTask;
            host.notificationController = new com.opera.android.mainmenu.NotificationController(this, new unnamed.UnreadFlowTracker(this, dispatcher),
                    new unnamed.AppGlobals(this), () -> host.walletEnabled, opera.getTabManager().downloadDatabase);
            // Sign-in is a stand-in (no account): the header shows the signed-out state, and it and its providers never change.
            host.promo = new unnamed.MainMenuHost.Promo(new unnamed.PromoStateData());
            host.promo.data.setValue(new unnamed.AccountState.SignedOut());
            host.providers = androidx.lifecycle.MutableLiveData::new;
        }
        // The Block ads toggle turns ad blocking on once its list has been pushed, as the privacy pages judge it.
        mainMenuSource.adBlockAvailable = OperaApplication.fromActivity(this).getPushedContentHandler()
                .getVersion(unnamed.RemoteConfigType.ADBLOCK_EASYLIST) != 0;
        return mainMenuSource;
    }

    /** The colour of the system bars' content (icons) over the page; DispatchingCallback kind 0 sets it from the wallpaper. */
    public final SystemUiColors systemUiColors = new SystemUiColors();

    public final class SystemUiColors {
        /** BLACK draws dark icons (light bars' appearance), WHITE light ones. */
        public final void setContentColor(unnamed.DispatchingCallback.ContentColor color) {
            androidx.core.view.WindowInsetsControllerCompat controller =
                    androidx.core.view.WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            boolean darkContent = color == unnamed.DispatchingCallback.ContentColor.BLACK;
            controller.setAppearanceLightStatusBars(darkContent);
            controller.setAppearanceLightNavigationBars(darkContent);
        }
    }

    /**
     * The two listeners told when a page starts loading (LoadingViewController). Each cell is
     * empty until a LoadStartListener is put in it (cell.value), and an empty one is skipped.
     */
    public final unnamed.PageLoadCallbacks pageLoadCallbacks = new unnamed.PageLoadCallbacks(
            new unnamed.Lazy.Holder<unnamed.LoadStartListener>(new LoadStartCell()),
            new unnamed.Lazy.Holder<unnamed.LoadStartListener>(new LoadStartCell()));

    /** A listener cell that makes nothing itself: it holds what a caller puts in it. */
    public static final class LoadStartCell extends unnamed.Lazy<unnamed.LoadStartListener> {
        @Override
        public unnamed.LoadStartListener initialize() {
            return null;
        }
    }

    /** The activity's main UI: its request coordinator for dialogs, sheets and snackbars. */
    public final UiRequestCoordinator getMainUi() {
        return this.uiController;
    }

    /** The page IntentRouter.OpenPageAction opens (set by whoever picks it; null opens nothing). */
    public unnamed.PageOpener.Target pageTarget;

    /** Opens pages (full-screen fragments) of this activity. */
    public final unnamed.PageOpener pageOpener = new unnamed.PageOpener(this);

    /**
     * The ads facade of this activity's feeds (ReaderModeView). Its constructor takes the ads
     * gate keeper, VPN state, session range and cache keys config, none of which this activity
     * holds, so it is set by whoever makes it; null until then.
     */
    public com.opera.android._ads.AdsFacade adsFacade;

    public com.opera.android._ads.AdsFacade getAdsFacade() {
        return adsFacade;
    }

    /** The bottom app bar, if the layout has one (SaveSheet aims its flight at it). */
    public final unnamed.AppBarController appBarController = new unnamed.AppBarController(this);

    /** Runs the activity's queued tasks on the main thread, each cancellable by its token. */
    public final unnamed.PendingTaskScheduler taskScheduler = new unnamed.PendingTaskScheduler();

    public final unnamed.PendingTaskScheduler getTaskScheduler() {
        return taskScheduler;
    }

    /** The activity's UI request queues for plain messages (MyFlowFragment's upload failure toast). */
    public final UiQueues uiQueues = new UiQueues();

    public final class UiQueues {
        public final ToastRequests toastRequests = new ToastRequests();
    }

    /** Shows each message as a system toast over the activity (long for more than 2 s). */
    public final class ToastRequests {
        public void enqueue(unnamed.ToastMessage message) {
            android.widget.Toast.makeText(BrowserActivity.this, message.getText(BrowserActivity.this),
                    message.durationMillis > 2000 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** The UI startup's queued work and its end (DeferredTaskRunner kind 6 flushes and finishes it). */
    public final unnamed.StartupSequence startupSequence = new unnamed.StartupSequence();
    /** The news badge, made on first use (FeedStartPage enables it while the feed is at its bottom). */
    public final unnamed.LazyValue<unnamed.NewsBadgeController> newsBadgeController =
            new unnamed.LazyValue<unnamed.NewsBadgeController>(unnamed.NewsBadgeController::new);
    /** The panels the omnibar's panel button opens (OmniButtonView, action PANEL). */
    public final PanelController panelController = uiLifecycleController;
    /** The panel section that button opens: the main menu, the panel strip's own entry. */
    public unnamed.ProfileTab defaultPanel = unnamed.ProfileTab.MAIN_MENU;
    /** The activity's news state; SwitchProvider kind 2 serves its RSS feed helper. */
    public final NewsState newsState = new NewsState();

    public static final class NewsState {
        public final RssFeedHelper rssFeedHelper = new RssFeedHelper();
    }

    /** The RSS feed helper of the news state (no caller reads a member of it). */
    public static final class RssFeedHelper {}

    /** The active tab's navigation from the bottom navigation bar and the system back; registered in onCreate. */
    public final TabNavigation tabNavigation = new TabNavigation();

    /**
     * The bottom navigation bar's buttons: back and forward in the active tab, reload, home (the
     * start page), search (the address bar), the tab switcher and the main menu. The system back
     * goes back in the tab's history; with none, it is not taken (the task goes to the background).
     */
    public final class TabNavigation implements com.opera.android.bar.BottomNavigationBar.NavigationListener, FocusRegistry.FocusListener {
        @Override
        public void onItemClick(com.opera.android.bar.BottomNavigationBar.NavigationItem item) {
            Tab tab = getActiveTab();
            switch (item) {
                case BACK:
                    onBackPressed2();
                    break;
                case FORWARD:
                    if (tab != null && tab.canGoForward()) tab.goForward();
                    break;
                case RELOAD:
                    toolbarActions.reload();
                    break;
                case HOME:
                    showStartPage();
                    break;
                case SEARCH:
                    omniBar.dock();
                    break;
                case TABS:
                    showTabs();
                    break;
                case MENU:
                    toolbarActions.openMainMenu(bottomNavigation.menuButton);
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onItemLongClick(View view, com.opera.android.bar.BottomNavigationBar.NavigationItem item) {
            return false;
        }

        @Override
        public boolean onBackPressed2() {
            Tab tab = getActiveTab();
            if (tab == null || !tab.canGoBack()) return false;
            tab.goBack();
            return true;
        }

        @Override
        public boolean isBlockingActive() {
            return false;
        }

        @Override
        public boolean onBackPressedLate() {
            return false;
        }

        @Override
        public boolean allowsBackNavigation() {
            return true;
        }
    }

    /**
     * The start page's customize button (the feed button strip's button, ClickDispatcher2 kind 6, its one caller):
     * shows the start page's customization; the flag asks for nothing more.
     */
    public final void refreshUi(boolean animate) {
        showStartPageCustomization(true);
    }

    /** Code that holds only a Context reaches the download confirmation (showSaveSheet) by this service name, as in WebappActivity. */
    @Override
    public Object getSystemService(String name) {
        if ("com.opera.android.downloads.DOWNLOAD_CONFIRMATION_SERVICE".equals(name)) {
            return this;
        }
        return super.getSystemService(name);
    }

    /** Asks the user to confirm a download (its name and folder) in the save sheet, as WebappActivity does. */
    @Override
    public final void showSaveSheet(com.opera.android.downloads.DownloadItem2 item, boolean readOnly) {
        uiController.popupQueue.enqueue(new com.opera.android.downloads.SaveSheet.SheetHostFactory() {
            @Override
            public unnamed.SheetPresenter createSheet(unnamed.SheetHost host, Tab tab) {
                return new com.opera.android.downloads.DownloadSaveSheet(host, BrowserActivity.this, item, readOnly,
                        OperaApplication.fromActivity(BrowserActivity.this).getTabManager().downloadManager);
            }

            @Override
            public void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
                // Only a cancelled sheet is counted, as in WebappActivity.
                if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
                    AppServices.getNotifications().onIconChange(item.getStatsType());
                }
            }
        });
    }

    /**
     * The save-as-PDF page's job for the tab with this id: its page laid out through the engine's
     * printing controller, with the attributes last chosen on the page; null without such a tab.
     */
    @Override
    public unnamed.PrintJob getPrintJob(int tabId) {
        TabManager manager = getTabManager();
        Tab tab = manager != null ? manager.getTab(tabId) : null;
        com.opera.android.browser.chromium.ChromiumContent content = tab != null ? com.opera.android.browser.ChromiumTab.getContentFor(tab) : null;
        if (content == null) {
            return null;
        }
        com.google.common.base.Supplier<android.content.SharedPreferences> preferences = () -> getSharedPreferences("save_as_pdf", MODE_PRIVATE);
        unnamed.PrintJob job = new unnamed.PrintJob(((unnamed.PrintManager) unnamed.PrintManager.getInstance())
                .createAdapter(new unnamed.PrintAdapter(this, content), -1, -1), preferences, unnamed.PrintJob.savedAttributes(preferences.get()));
        job.startLayout(job.attributes);
        return job;
    }

    /** The phone's top toolbar (createToolbar); the start page lays itself out around its app bar. */
    public com.opera.android.bar.TopToolbarController topToolbarController;
    /** The start page's pages (operaui://startpage, operaui://feed); made with the toolbar. */
    public com.opera.android.feed.FeedController3.FeedFactory startPageFactory;

    /**
     * Builds the start page's factory over the toolbar's app bar and registers it with the
     * browser fragment for the start page's and the feed's hosts, whose tabs then show it. With
     * no tab open (no session saved) the session restorer opens the first tab at the start page.
     */
    public final void createStartPage(TabManager manager) {
        OperaApplication opera = OperaApplication.fromActivity(this);
        com.opera.android.settings.SettingsManager settings = opera.getSettingsManager();
        unnamed.TabManager appbar = new com.opera.android.bar.AppbarPresenterBase.FloatingPresenter(this,
                topToolbarController, unnamed.LifecycleHost.of(this));
        com.opera.android.feed.NewsVisibilityController newsVisibility = new com.opera.android.feed.NewsVisibilityController(
                GeneralPrefs.get(this), opera.getAppFeatures(), settings, unnamed.PackageInfoCache.getInstance(this),
                () -> ((com.opera.android.startpage.layout.feed_specific.PagesProviderImpl) getPagesProvider()).getGatedSource());
        getLifecycle().addObserver(newsVisibility);
        unnamed.CloseRateLimiter premiumBanner = new unnamed.CloseRateLimiter(new unnamed.PremiumBannerPrefsProvider(this, taskExecutor),
                vpnReadyChecker.get(), unnamed.PremiumSettingsStore.get(this));
        unnamed.StartupMetrics startupMetrics = new unnamed.StartupMetrics();
        // ImageLoader has static members only (the feed's pages load their images through it); nothing makes the
        // booking carousel's click handler or the sponsored speed dials' loader and impression store: those are null.
        startPageFactory = new com.opera.android.feed.FeedController3.FeedFactory(this, toolbarController, appbar,
                AppServices.getEventSink(), AppServices.getNewsDataSource(), dispatcher, null,
                unnamed.PackageInfoCache.getInstance(this), null, suggestedSitesManager, null, null,
                settings, newsVisibility, premiumBanner, AppServices.getNews(), new FeedHost(),
                () -> startupMetrics, new unnamed.LruCache2<unnamed.ViewState>(new unnamed.ViewState.LoadingState()),
                new unnamed.BrowserAction2(this, 1), new unnamed.LruCache2<>(new com.opera.android.wallpaper.WallpaperState2(
                        wallpaperManagerProvider.get().currentLoader.get().style)),
                new unnamed.LazyProvider3(appbar, 4), opera.getLiveScore(),
                new unnamed.BrowserLongClickListener(new ActivityDelegateImpl(), 2));
        java.util.HashMap<String, unnamed.ProviderEntry> pages = getBrowserFragment().providers.entries;
        pages.put("startpage", new unnamed.ProviderEntry(startPageFactory));
        pages.put("feed", new unnamed.ProviderEntry(startPageFactory));
        // Private tabs' start page, under the same extra top inset as the feed's.
        pages.put("private_startpage", new unnamed.ProviderEntry(new unnamed.PrivateStartPageFactory(new unnamed.BrowserComponentProvider(
                this, appbar, settings, premiumBanner, AppServices.getEventSink(), AppServices.getNewsDataSource(),
                new unnamed.LazyProvider3(appbar, 4)))));
        if (manager.getTabCount() == 0) {
            new unnamed.SessionRestorer(this, dispatcher, manager).restoreState(new unnamed.SessionRestorer.SessionState(
                    new com.opera.android.browser.TabGroupState(-1, new ArrayList<>())));
        }
    }

    /** The start page's host: the page tells it whether the news feed is the page in front. */
    public final class FeedHost extends unnamed.BrowserFeedHost implements com.opera.android.feed.FeedStartPage.FeedHost {
        public FeedHost() {
            super(BrowserActivity.this);
        }

        @Override
        public final void setFeedActive(boolean active) {
            feedActive = active;
        }
    }

    /** Whether the news feed is the page in front (the start page's host is told). */
    public boolean feedActive;
}
