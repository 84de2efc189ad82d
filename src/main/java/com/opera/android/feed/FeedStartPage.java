/*
 * Builds and runs the feed start page: a vertical scroll view holding a header list and a
 * horizontal pager with one entry per page location, plus a category tab toolbar and
 * pull-to-refresh. The constructor finds the views, creates the controllers and registers
 * listeners on settings, preferences, pages, locale, wallpaper, news visibility and the event bus,
 * and onDestroy removes those registrations again. Page lists flow from the pages source into the
 * toolbar tabs and pager entries. Category selections from events, saved state or preferences go
 * through selectCategory, which defers a category the adapter does not list yet until the pages
 * change. Vertical scrolling drives the bottom-of-feed state, app bar mode and refresh offset
 * through ScrollListener, while PagePagerObserver records startup timing until the current page
 * shows content.
 */
package com.opera.android.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;
import com.opera.android.bar.ToolbarController;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.RtlPageChangeListener;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.swipe_to_refresh.RefreshView;
import com.opera.android.live_score.LiveScoreDependencies;
import com.opera.android.news.NewsFacade;
import com.opera.android.settings.SettingsManager;
import com.opera.android.startpage.layout.feed_specific.PagesProviderImpl;
import com.opera.android.startpage.layout.page_layout.SwipeRefreshGestureHandler;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.utilities.MainThread;
import com.opera.android.wallpaper.WallpaperState2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout;

import unnamed.AppBarMode;
import unnamed.LocaleInfo;
import unnamed.TaskExecutor;
import unnamed.BrowserEventSink;
import unnamed.BrowserFeedHost;
import unnamed.ButtonStripObserver;
import unnamed.SuggestionsLoader;
import unnamed.CategoriesState;
import unnamed.CategoryManager;
import unnamed.CategorySelectedEvent;
import unnamed.SelectionSource;
import unnamed.CollectionUtils;
import unnamed.DeferredTask;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.FeedBackend;
import unnamed.FeedBackendManager;
import unnamed.FeedBottomListener;
import unnamed.LocationItem;
import unnamed.FeedCategoryChangedEvent;
import unnamed.FeedRecyclerView;
import unnamed.FeedRefreshController;
import unnamed.CloseRateLimiter;
import com.opera.android.utilities.ImageLoader;
import unnamed.InsetsListener;
import unnamed.InsetsListener2;
import unnamed.ItemPredicate;
import unnamed.ItemPredicate2;
import unnamed.LayoutUtils;
import unnamed.ComponentSupplier;
import unnamed.ListenerIterators;
import unnamed.ListenerList;
import unnamed.LocaleManager;
import unnamed.LongClickHelper;
import unnamed.MetricsEvent;
import unnamed.MiscUtils;
import unnamed.NewsBadgeController;
import unnamed.NewsCategory;
import unnamed.NewsDataSource;
import unnamed.NewsSessionTracker;
import unnamed.NewsSettings;
import unnamed.NewsToolbar;
import unnamed.NewsVisibilityObserver;
import unnamed.NewsVisibilityProvider;
import unnamed.NonNullLiveData;
import unnamed.ObservableValue;
import unnamed.OriginReporter;
import unnamed.PackageInfoCache;
import unnamed.PageSource;
import unnamed.PagesProvider;
import unnamed.SponsoredStore;
import unnamed.RefreshItemAction;
import unnamed.RefreshItemHandler;
import unnamed.ThemeViewUpdater2;
import unnamed.RefreshTheme;
import unnamed.RefreshableItem;
import unnamed.SettingsListener;
import unnamed.Holder;
import unnamed.StartPage;
import unnamed.ViewState;
import unnamed.StartPageTitles;
import unnamed.StartupMetrics;
import com.google.common.eventbus.Subscribe;
import unnamed.TabManager;
import unnamed.TextShadow;
import unnamed.ToolbarFader;
import unnamed.ToolbarVisibilityObserver;
import unnamed.Tuple;
import unnamed.Provider4;
import unnamed.ValueProvider;
import unnamed.ViewUtils;
import unnamed.ViewportObserver;
import unnamed.VisibilityAwareItem;
import unnamed.WallpaperObserver;

public final class FeedStartPage extends StartPage implements LocaleManager.Listener, SettingsListener {
    /**
     * A selection the adapter could not apply yet. onPagesChanged takes it, clears this field and
     * retries it, and selectCategory or restoreState set it again while the category is still
     * missing.
     */
    public pendingSelection pendingSelection;
    /**
     * True only while restoreState runs. PageChangeListener reads it to move the toolbar tab
     * without smooth scrolling.
     */
    public boolean restoringState;

    /**
     * Runs once from the constructor and then on each pages change, keeping the toolbar tabs and
     * the pager entries in step with the current list of pages.
     */
    public final PageSource.Listener pagesListener = new PageSource.Listener() {
        @Override
        public final void onPagesChanged() {
            List<LocationItem> pages = pagesProvider.getPagesOrEmpty();
            NewsToolbar toolbar = newsToolbarController;
            toolbar.categories = pages;

            // Match every toolbar tab with the first category it accepts.
            Iterator<NewsToolbar.Tab> tabs = toolbar.tabs.iterator();
            while (tabs.hasNext()) {
                NewsToolbar.Tab tab = tabs.next();
                Predicate<LocationItem> matcher = tab.matcher;
                LocationItem match = null;
                Iterator<LocationItem> candidates = pages.iterator();
                while (candidates.hasNext()) {
                    LocationItem candidate = candidates.next();
                    if (matcher.test(candidate)) {
                        match = candidate;
                        break;
                    }
                }
                // A tab whose first match is the same as before is skipped, so its listeners hear
                // only real changes; availability means a match was found, and a tab with no
                // matching page gets null.
                if (Objects.equals(match, tab.category)) {
                    continue;
                }
                tab.category = match;
                boolean available = match != null;
                ListenerList<NewsToolbar.TabListener> listeners = tab.listeners;
                ListenerList.Cursor cursor = ListenerIterators.create(listeners, listeners);
                while (cursor.hasNext()) {
                    ((NewsToolbar.TabListener) cursor.next()).onAvailabilityChanged(available);
                }
            }
            // The tabs adapter is notified once after the loop, whether or not any tab changed.
            toolbar.tabsAdapter.notifyDataSetChanged();

            // Rebuild the pager entries, reusing the existing ones for known categories.
            FeedPagerAdapter adapter = pagerAdapter;
            ArrayList<FeedPagerAdapter.Entry> entries = new ArrayList<>(pages.size());
            List<FeedPagerAdapter.Entry> current = adapter.pages;
            for (LocationItem category : pages) {
                // A reused entry is removed from the current list, so each old entry is taken at
                // most once and a second page with the same id gets a fresh Entry. For example,
                // current [A, B] and pages [B, C] give [B reused, new C], and A is dropped by the
                // clear below.
                int index = CollectionUtils.indexOfFirst(current, entry -> entry.category.getId().equals(category.getId()));
                if (index < 0) {
                    entries.add(new FeedPagerAdapter.Entry(category));
                    continue;
                }
                entries.add(current.remove(index));
            }
            // current is the adapter's own list, so it is refilled in place rather than replaced.
            current.clear();
            current.addAll(entries);
            adapter.notifyDataSetChanged();

            // If we have a pending selection, try to select it again.
            pendingSelection pend = pendingSelection;
            if (pend != null) {
                // The field is cleared before the retry because selectCategory stores a new
                // pending selection if the category is still missing; clearing it afterwards would
                // lose that new one.
                pendingSelection = null;
                selectCategory(pend.selection, pend.smoothScroll);
            }
        }
    };
    /**
     * Receives CategorySelectedEvent posts once it is registered with EventBus in the constructor,
     * until onDestroy unregisters it.
     */
    public final CategoryEventSubscriber eventHandler = new CategoryEventSubscriber();
    /** The page's layout state: the top offset its content is laid out below. */
    public final unnamed.StartPageLayoutState layoutState = new unnamed.StartPageLayoutState();
    public final WallpaperObserver wallpaperObserver;
    public final NonNullLiveData<RefreshTheme> themeState;
    public final FeedPrefsListener prefsListener;
    public final NewsVisibilityObserver newsVisibilityObserver;
    public final ToolbarController topBar;
    public final TabManager startPageState;
    public final SettingsManager settings;
    public final NewsVisibilityProvider newsVisibility;
    public final GeneralPrefs prefs;
    public final FeedScrollView scrollView;
    public final RefreshView refreshView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final FeedRefreshController refreshController;
    public final RecyclerView headerRecycler;
    public final FeedController2 feedLayout;
    public final FeedButtonStrip customizeController;
    public final FeedContainerView feedContainer;
    public final ToolbarFader toolbarFader;
    public final View toolbarShadow;
    public final NewsToolbar newsToolbarController;
    public final BrowserEventSink startPageHost;
    public final NewsDataSource navigationHost;
    public final NewsFacade newsFacade;
    public final NewsSessionTracker analytics;
    public final FeedHost host;
    public final PageSource pagesProvider;
    public final LocaleManager themeController;
    /**
     * Read once at construction, while getToolbarHeight reads the live height. It feeds the
     * refresh layout's offsets and distance and the layout type 2 offset in updateRefreshOffset.
     */
    public final int toolbarHeight;
    /**
     * 24dp in pixels, e.g. 48px at density 2. Below this scroll offset pull-to-refresh stays
     * enabled for layout types 1 and 2, and isNearFeedBottom returns false.
     */
    public final int scrollThreshold;
    public final LiveData<WallpaperState2> wallpaperProvider;
    public final FeedPagerAdapter pagerAdapter;
    public final FeedViewPager viewPager;
    public final PagePagerObserver pageObserver;
    public final OriginReporter trackers;
    public final ScrollListener scrollListener;
    public final StartPage.Config.AppBarState visibilityState;
    public final boolean initialized;

    public FeedStartPage(BrowserActivity activity,
                         ToolbarController startPageAppBar,
                         TabManager startPageState,
                         BrowserEventSink startPageHost,
                         NewsDataSource navigationHost,
                         TaskExecutor articleOpener,
                         unnamed.BookingClickHandler newsSettings,
                         PackageInfoCache packageInfo,
                         ImageLoader imageLoader,
                         SuggestedSitesManager suggestedSitesManager,
                         SuggestionsLoader buttonStyleProvider,
                         SponsoredStore panelStyleProvider,
                         SettingsManager settingsManager,
                         NewsVisibilityProvider newsVisibility,
                         CloseRateLimiter homePageOperaUrlController,
                         NewsFacade newsFacade,
                         FeedHost host,
                         ValueProvider<StartupMetrics> performanceMonitor,
                         NonNullLiveData<ViewState> styling,
                         FeedButtonStrip.FeedButtonStripHost buttonsFactory,
                         LiveData<WallpaperState2> wallpaperProvider,
                         Provider4<Integer> rapidViewportChanges,
                         LiveScoreDependencies liveScoreController,
                         View.OnLongClickListener longClickListener) {
        super(activity, com.browser.operb.R.layout.feed_start_page, rapidViewportChanges);

        // An anonymous controller with no overrides, shared by the feed layout and the pager
        // adapter.
        FeedPage.Controller pageController = new FeedPage.Controller() {};
        wallpaperObserver = new WallpaperObserver(this, 1);
        themeState = new NonNullLiveData<>(RefreshTheme.DEFAULT);
        prefsListener = new FeedPrefsListener(this);
        newsVisibilityObserver = new NewsVisibilityObserver(this, 0);
        OperaApplication application = (OperaApplication) activity.getApplication();
        topBar = startPageAppBar;
        this.startPageState = startPageState;
        settings = settingsManager;
        this.newsVisibility = newsVisibility;
        prefs = GeneralPrefs.get(application);
        scrollView = (FeedScrollView) view.findViewById(com.browser.operb.R.id.feed_scroll_view);
        refreshView = (RefreshView) view.findViewById(com.browser.operb.R.id.feed_page_refresh_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(com.browser.operb.R.id.feed_page_refresh_layout);
        ViewUtils.applyThemeAndNotify(swipeRefreshLayout, new ThemeViewUpdater2(this, 3));
        View refreshContent = view.findViewById(com.browser.operb.R.id.refresh_content);
        SwipeRefreshGestureHandler gestureHandler =
                (SwipeRefreshGestureHandler) view.findViewById(com.browser.operb.R.id.feed_page_refresh_container);
        FeedRefreshController controller =
                new FeedRefreshController(refreshView, swipeRefreshLayout, refreshContent, newsVisibility);
        // The gesture handler from the layout gets the same refresh controller that
        // pagerAdapter.refreshHost receives below, along with the scroll view.
        gestureHandler.refreshController = controller;
        gestureHandler.scrollView = scrollView;
        refreshController = controller;
        headerRecycler = (RecyclerView) view.findViewById(com.browser.operb.R.id.feed_header_recycler_view);
        // The helper is only constructed, not kept. The same long-click listener also goes to the
        // content wrapper, the feed layout and the pager adapter.
        new LongClickHelper(headerRecycler, longClickListener);
        ((FeedScrollViewContentWrapper) view.findViewById(com.browser.operb.R.id.feed_content_wrapper))
                .setOnLongClickListener(longClickListener);

        feedLayout = new FeedController2(activity,
                startPageHost,
                navigationHost,
                packageInfo,
                settingsManager,
                newsVisibility,
                homePageOperaUrlController,
                scrollView,
                headerRecycler,
                suggestedSitesManager,
                buttonStyleProvider,
                panelStyleProvider,
                newsSettings,
                pageController,
                themeState,
                liveScoreController,
                longClickListener);

        // Make room for the button strip.
        View container = view.findViewById(com.browser.operb.R.id.button_strip_container);
        // The current toolbar height is added on top of the container's existing top padding, and
        // the other sides are kept. For example, 24px of padding and a 112px toolbar give 136px.
        container.setPadding(container.getPaddingLeft(),
                startPageState.getHeight() + container.getPaddingTop(),
                container.getPaddingRight(), container.getPaddingBottom());
        StylingImageView customizeButton =
                (StylingImageView) container.findViewById(com.browser.operb.R.id.startpage_customize_button);
        // The customize button needs the setting enabled. onSettingChanged applies the same rule
        // again.
        boolean showCustomize = settingsManager.getBooleanPref("enable_start_page_customize_button");
        customizeController = new FeedButtonStrip(buttonsFactory, styling, activity, headerRecycler,
                customizeButton, showCustomize);
        // The strip is updated through ButtonStripObserver each time the feed layout's column
        // count changes, bound to the activity's lifecycle.
        feedLayout.columnCount.observe(activity, new ButtonStripObserver(customizeController, 5));

        feedContainer = (FeedContainerView) view.findViewById(com.browser.operb.R.id.feed_container);
        View toolbarContainer = view.findViewById(com.browser.operb.R.id.news_toolbar_container);
        View toolbar = toolbarContainer.findViewById(com.browser.operb.R.id.news_toolbar);
        toolbarFader = new ToolbarFader(feedContainer, toolbar);
        toolbarShadow = view.findViewById(com.browser.operb.R.id.feed_toolbar_shadow);
        PagesProvider provider = this.activity.getPagesProvider();
        newsToolbarController = new NewsToolbar(toolbarContainer);
        this.startPageHost = startPageHost;
        this.navigationHost = navigationHost;
        this.newsFacade = newsFacade;
        analytics = application.getNewsSessionTracker();
        this.host = host;
        ComponentSupplier navigator = new ComponentSupplier(application, 6);
        newsToolbarController.listener = new FeedHeaderListenerImpl(navigator);
        // The pages source and the locale manager both come from the activity's pages provider
        // cast to PagesProviderImpl; pagesListener follows the gated source.
        pagesProvider = ((PagesProviderImpl) provider).getGatedSource();
        themeController = ((PagesProviderImpl) activity.getPagesProvider()).getLocaleManager();
        toolbarHeight = startPageState.getHeight();
        scrollThreshold = DisplayUtils.dpToPx(24.0F, view.getResources());
        this.wallpaperProvider = wallpaperProvider;
        pagerAdapter = new FeedPagerAdapter(activity, newsVisibility, newsToolbarController, startPageHost,
                articleOpener, imageLoader, settingsManager, newsFacade, pageController, longClickListener);
        pagerAdapter.hintHost = feedContainer;
        pagerAdapter.refreshHost = controller;
        viewPager = (FeedViewPager) view.findViewById(com.browser.operb.R.id.feed_viewpager);
        // PageChangeListener gets its callbacks through an RtlPageChangeListener wrapped around
        // this pager, while PagePagerObserver below registers itself directly.
        PageChangeListener pageChangeListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(new RtlPageChangeListener(viewPager, pageChangeListener));
        // This must run after viewPager is assigned, because the observer's constructor adds
        // itself as a page change listener on it.
        pageObserver = new PagePagerObserver(performanceMonitor);
        viewPager.setAdapter(pagerAdapter);
        trackers = new OriginReporter(activity, 10);
        scrollListener = new ScrollListener(activity, startPageState, feedContainer);
        scrollView.scrollTarget = new ScrollTargetAdapter(this);

        // The refresh distance is 64dp plus the toolbar height, e.g. 128 + 112 = 240px at density
        // 2 with a 112px toolbar. The toolbar height also goes into two more fields of the refresh
        // layout.
        int refreshDistance = DisplayUtils.dpToPx(64.0F, scrollView.getResources()) + toolbarHeight;
        swipeRefreshLayout.i = true;
        swipeRefreshLayout.k.setVisibility(View.GONE);
        swipeRefreshLayout.f = toolbarHeight;
        swipeRefreshLayout.o = toolbarHeight;
        swipeRefreshLayout.u = refreshDistance;
        swipeRefreshLayout.z = true;
        swipeRefreshLayout.k.invalidate();

        // The toolbar visibility observer is bound to the activity lifecycle. The top inset and
        // wallpaper observers use observeForever, so they are not.
        startPageState.getVisibilityState().observe(activity, new ToolbarVisibilityObserver(this, 4));
        view.systemTopInset.observeForever(new ViewportObserver(this, 4));
        settingsManager.addListener(this);
        wallpaperProvider.observeForever(wallpaperObserver);
        ViewUtils.attachRootListener(view, new InsetsListener2(this, 3));
        visibilityState = new StartPage.Config.AppBarState(
                startPageState.canShowAppbar() ? AppBarMode.VISIBLE : AppBarMode.HIDDEN, true);
        // This runs only after visibilityState exists, because updateScrollState writes the
        // computed app bar mode into it and then updates the refresh offset.
        scrollListener.updateScrollState();

        // Listen for category selection and pages data changes.
        pagesListener.onPagesChanged();
        // pagesListener has just run once to fill the tabs and pager from the pages already
        // available, so this listener only handles later changes.
        pagesProvider.addListener(pagesListener);
        EventBus.register(eventHandler);
        themeController.listeners.addListener(this);
        // Applies the current layout direction right away instead of waiting for the first locale
        // change.
        onLocaleChanged(themeController.locale);
        prefs.listeners.addListener(prefsListener);
        // Both the GeneralPrefs listener list and the SharedPreferences observer are registered,
        // and onDestroy removes both.
        prefs.preferences.registerOnSharedPreferenceChangeListener(prefsListener.observer);
        newsVisibility.getState().observeForever(newsVisibilityObserver);
        initialized = true;
    }

    /**
     * Restyles the refresh indicator for the current wallpaper and theme. The text is -1, opaque
     * white as an ARGB color, on a dark wallpaper and black_87 otherwise. Text color and text
     * shadow are written and invalidated only on change, while the shadow color and zero radius
     * are written on every call. The method needs wallpaperProvider to hold a value.
     */
    public final void updateRefreshColors() {
        Context context = view.getContext();
        boolean dark = wallpaperProvider.getValue().current.dark;
        RefreshView refresh = refreshView;
        int textColor;
        if (dark) {
            textColor = -1;
        } else {
            textColor = ContextCompat.getColor(refresh.getContext(), com.browser.operb.R.color.black_87);
        }
        if (textColor != refresh.textColor) {
            refresh.textColor = textColor;
            refresh.invalidate();
        }
        refresh.shadowColor = ContextCompat.getColor(context, com.browser.operb.R.color.black_26);
        refresh.shadowRadius = 0;
        refresh.invalidate();
        TextShadow shadow = themeState.getValue().textShadow;
        if (!shadow.equals(refresh.textShadow)) {
            refresh.textShadow = shadow;
            refresh.invalidate();
        }
        refresh.setAlpha(0.87F);
        scrollView.invalidate();
    }

    @Override
    public final void cancelGestures() {
        // Send a fake cancel event to cancel any ongoing touch gesture.
        long now = SystemClock.uptimeMillis();
        // A zero-coordinate ACTION_CANCEL with a touchscreen source is dispatched through the root
        // view. The obtained event is recycled afterwards, as MotionEvent.obtain takes events from
        // a pool.
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
        cancel.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        view.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    public final StartPage.Config.AppBarState createAppBarState() {
        // Built fresh on each call with the second flag false. The visibilityState field that
        // getAppBarState returns was created with true, and ScrollListener keeps updating its
        // mode.
        return new StartPage.Config.AppBarState(
                startPageState.canShowAppbar() ? AppBarMode.VISIBLE : AppBarMode.HIDDEN, false);
    }

    @Override
    public final StartPage.Config.AppBarState getAppBarState() {
        return visibilityState;
    }

    @Override
    public final void onSettingChanged(String key) {
        // The speed dial setting reruns the scroll state update, which covers the bottom state,
        // app bar mode and refresh offset, and reapplies the refresh colors.
        if ("speed_dial.enabled".equals(key)) {
            scrollListener.updateScrollState();
            updateRefreshColors();
        } else if ("enable_start_page_customize_button".equals(key)) {
            boolean show = settings.getBooleanPref("enable_start_page_customize_button");
            FeedButtonStrip strip = customizeController;
            // The button's visibility and the strip's top margin change only when the setting
            // differs from the strip's current flag.
            if (show != strip.visible) {
                strip.visible = show;
                strip.button.setVisibility(show ? View.VISIBLE : View.GONE);
                strip.updateTopMargin();
            }
        }
    }

    @Override
    public final CharSequence getTitle() {
        return StartPageTitles.getTitle(activity);
    }

    @Override
    public final int getToolbarHeight() {
        return startPageState.getHeight();
    }

    @Override
    public final int getTopPadding() {
        // The favorites padding shrinks as the view scrolls and stops at zero. With padding 200,
        // scrollY 50 gives 150 and scrollY 300 gives 0.
        return Math.max(0, ((Integer) startPageState.getFavoritePaddingState().getValue()).intValue() - scrollView.getScrollY());
    }

    @Override
    public final void onShown() {
        FeedPagerAdapter adapter = pagerAdapter;
        // The visible flag is set before updateActivePages so the adapter recomputes its active
        // pages with the new value; onHidden does the reverse.
        adapter.visible = true;
        adapter.updateActivePages();
        feedLayout.feedAdapter.forEachOfType(VisibilityAwareItem.class, VisibilityAwareItem::onShown);
    }

    @Override
    public final void onLayoutChanged() {
        // Refreshes the toolbar fader with 0, reapplies the header layout and the toolbar's
        // horizontal inset padding, and requests a new layout for each page's list.
        toolbarFader.update(0);
        feedLayout.updateLayout();
        NewsToolbar toolbar = newsToolbarController;
        int padding = toolbar.insets.getHorizontalPadding();
        toolbar.container.setPadding(padding, 0, padding, 0);
        pagerAdapter.forEachPage(page -> page.recyclerView.requestLayout());
    }

    @Override
    public final void onHidden() {
        FeedPagerAdapter adapter = pagerAdapter;
        adapter.visible = false;
        adapter.updateActivePages();
        feedLayout.feedAdapter.forEachOfType(VisibilityAwareItem.class, VisibilityAwareItem::onHidden);
    }

    @Override
    public final void onDestroy() {
        // Removes this page's observers and listeners and those of the feed layout, refresh
        // controller, scroll listener and page observer. The pager pages are destroyed before the
        // adapter's list is cleared.
        newsVisibility.getState().removeObserver(newsVisibilityObserver);
        wallpaperProvider.removeObserver(wallpaperObserver);
        EventBus.unregister(eventHandler);
        pagesProvider.removeListener(pagesListener);

        FeedPagerAdapter adapter = pagerAdapter;
        adapter.forEachPage(FeedPage::destroy);
        adapter.subscriptions.dispose();
        adapter.pages.clear();
        newsToolbarController.listener = null;
        themeController.listeners.removeListener(this);

        FeedController2 layout = feedLayout;
        layout.favoritesStore.listeners.removeObserver(layout.scrollListener);
        layout.repository.model.sitesSource.removeObserver(layout.itemsObserver);
        refreshController.refreshListeners.removeListener(layout.refreshTarget);
        RecyclerView recycler = layout.recyclerView;
        recycler.removeItemDecoration(layout.itemDecoration);
        recycler.setAdapter(null);
        layout.subscriptions.dispose();
        layout.feedAdapter.onDestroy();
        layout.settings.removeListener(layout);
        layout.lifecycle.removeListener(layout.observer);

        FeedRefreshController refresh = refreshController;
        refresh.newsVisibility.getState().removeObserver(refresh.newsVisibilityObserver);
        settings.removeListener(this);
        scrollView.scrollListeners.removeListener(scrollListener);

        PagePagerObserver observer = pageObserver;
        RecyclerView.Adapter observed = observer.adapter;
        if (observed != null) {
            observed.unregisterAdapterDataObserver(observer);
            observer.adapter = null;
        }
        // Uses the same posted removal as observeCurrentPage. listening turns false at once, so
        // callbacks arriving before the removal runs return early.
        if (observer.listening) {
            MainThread.post(() -> viewPager.removeOnPageChangeListener(observer));
            observer.listening = false;
        }

        GeneralPrefs p = prefs;
        p.listeners.removeListener(prefsListener);
        p.preferences.unregisterOnSharedPreferenceChangeListener(prefsListener.observer);
    }

    @Override
    public final void onLocaleChanged(LocaleInfo locale) {
        // A null locale falls back to the device default. The resulting direction, 1 for RTL and 0
        // otherwise, goes to the pager and to the toolbar's layout manager only when it differs
        // from their current flag.
        int direction = TextUtils.getLayoutDirectionFromLocale(locale == null ? Locale.getDefault() : locale.getLocale());
        boolean rtl = direction == View.LAYOUT_DIRECTION_RTL;

        FeedViewPager pager = viewPager;
        if (pager.isRtl != rtl) {
            pager.isRtl = rtl;
            pager.directionHelper.setDirection(rtl ? 1 : 0);
        }

        NewsToolbar toolbar = newsToolbarController;
        if (toolbar.rtl != rtl) {
            toolbar.rtl = rtl;
            toolbar.layoutManager.rtlHelper.setDirection(rtl ? 1 : 0);
        }
    }

    @Override
    public final void onPause() {
        FeedPagerAdapter adapter = pagerAdapter;
        adapter.resumed = false;
        adapter.updateActivePages();
        // The feed adapter gets ScrollStateBinding(false) here and ScrollStateBinding(true) in
        // onResume.
        feedLayout.feedAdapter.onChanged(new FeedController2.ScrollStateBinding(false));

        PagePagerObserver observer = pageObserver;
        observer.active = false;
        StartupMetrics metrics = observer.performanceMonitor.get();
        StartupMetrics.Session session = metrics.session;
        // A pauseDelay of -1 or less means it is not recorded yet, so only the first pause of a
        // session is measured and ends it with PAUSED. For example, a start at 1000ms and a pause
        // at 4500ms store 3500.
        if (session != null && session.pauseDelay <= -1L) {
            session.pauseDelay = SystemClock.uptimeMillis() - metrics.session.startTime;
            metrics.finish(MetricsEvent.PAUSED);
        }
        ((BrowserFeedHost) host).setFeedActive(false);
    }

    @Override
    public final void restoreState(Parcelable state) {
        restoringState = true;

        // Restores the outer scroll offset and gets back the pager's own saved state, or the given
        // state itself if it was not wrapped by saveState.
        Parcelable pagerState = restoreScrollPosition(state);
        FeedViewPager pager = viewPager;
        // The pager position is taken before and after restoring, so an unchanged position can
        // still be applied to the toolbar below.
        final int physicalPosition = pager.mapPosition(pager.getCurrentItem());

        if (pagerState != null) {
            pager.onRestoreInstanceState(pagerState);
        } else {
            // Without saved pager state, an empty SavedState is built and its position field is
            // written through MiscUtils.setIntField, so the pager starts on the preferred
            // category.
            ViewPager.SavedState savedState = new ViewPager.SavedState(View.BaseSavedState.EMPTY_STATE);

            // Select the category saved in prefs, if it belongs to the selected backend.
            GeneralPrefs p = prefs;
            String category = null;
            String storedCategory = p.preferences.getString("startpage.feed_category_id", null);
            int storedBackend = p.preferences.getInt("startpage.feed_category_backend", -1);
            FeedBackend backend = FeedBackend.None;
            if (storedCategory != null) {
                FeedBackendManager backendManager = OperaApplication.from(activity).getFeedBackendManager();
                backendManager.refresh();
                backend = backendManager.backend;
                // The stored category is used only if its stored backend id equals the current
                // backend's id. A category saved under another backend is ignored, and the first
                // category is shown.
                if (backend.id == storedBackend) {
                    category = storedCategory;
                }
            } else {
                category = storedCategory;
            }

            if (category == null) {
                // With no category in RTL, the position is set to mapPosition(0) so the first
                // logical category is shown; in LTR the empty state's position is left as it is.
                if (LayoutUtils.isRtl(pager)) {
                    MiscUtils.setIntField(savedState, "position", pager.mapPosition(0));
                }
            } else {
                int index = pagerAdapter.indexOf(category);
                if (index == -1) {
                    // A category the adapter does not list yet becomes a pending selection without
                    // scrolling, which pagesListener tries again.
                    pendingSelection = new pendingSelection(new Tuple(backend, category, 7), false);
                } else {
                    MiscUtils.setIntField(savedState, "position", pager.mapPosition(index));
                }
            }

            pager.onRestoreInstanceState(savedState);
        }

        final int newPhysicalPosition = pager.mapPosition(pager.getCurrentItem());
        if (physicalPosition == newPhysicalPosition) {
            // The position didn't change, so apply the selection manually.
            newsToolbarController.selectTab(newPhysicalPosition, false);
            // Posts the same event that PageChangeListener.onPageSelected posts when the position
            // really changes.
            EventBus.post(new FeedCategoryChangedEvent());
        }

        restoringState = false;
    }

    @Override
    public final void restoreScrollState(Parcelable state) {
        // Only the outer scroll offset is restored; any pager state inside is discarded.
        restoreScrollPosition(state);
    }

    @Override
    public final Parcelable saveState() {
        // Wraps the pager's state in a FeedScrollView.SavedState that carries the outer scroll
        // offset; restoreScrollPosition unwraps this same shape.
        Parcelable parent = viewPager.onSaveInstanceState();
        FeedScrollView scroll = scrollView;
        FeedScrollView.SavedState state = new FeedScrollView.SavedState(parent);
        state.scrollPosition = scroll.getScrollY();
        return state;
    }

    @Override
    public final void onResume() {
        FeedPagerAdapter adapter = pagerAdapter;
        adapter.resumed = true;
        adapter.updateActivePages();
        startPageHost.onFeedResumed();
        FeedController2 layout = feedLayout;
        layout.feedAdapter.onChanged(new FeedController2.ScrollStateBinding(true));
        SuggestedSitesManager sites = layout.suggestedSitesManager;
        sites.visible = true;
        sites.refresher.refresh();

        PagePagerObserver observer = pageObserver;
        observer.active = true;
        StartupMetrics metrics = observer.performanceMonitor.get();
        StartupMetrics.Session session = metrics.session;
        if (session != null && session.resumeDelay <= -1L) {
            session.resumeDelay = SystemClock.uptimeMillis() - metrics.session.startTime;
            metrics.report();
        }
        observer.observeCurrentPage();
        ((BrowserFeedHost) host).setFeedActive(true);
    }

    @Override
    public final void onRefreshRequested() {
        // The bound refreshable cards refresh now; the observer refreshes those attached later.
        FeedRecyclerView.ViewHolderRegistry registry = feedLayout.feedAdapter.registry;
        registry.forEachHolder(RefreshableItem.class, new RefreshItemAction(1));
        registry.callbacksByType.put(RefreshableItem.class, new RefreshItemHandler(0));
        FeedPage page = currentPage();
        if (page != null) {
            // The reload argument is 2 when the page already has items and 1 when it is empty.
            // Nothing is reloaded when currentPage returns null.
            page.reload(ViewUtils.hasItems(page.adapter.items) ? 2 : 1, true);
        }
    }

    @Override
    public final void scrollToTop() {
        // Resets the outer scroll, moves the pager to the first logical category through
        // mapPosition, and scrolls the page that is now current to its first item. selectCategory
        // repeats these steps for a category of another backend.
        scrollView.scrollTo(0, 0);
        viewPager.setCurrentItem(viewPager.mapPosition(0));
        FeedPage page = currentPage();
        if (page != null) {
            page.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final void startRefresh() {
        FeedPage page = currentPage();
        if (page != null) {
            page.refreshHost.getRefreshView().startRefresh(page.refreshListener);
        }
    }

    @Override
    public final void onReset() {
    }

    public final FeedPage currentPage() {
        FeedViewPager pager = viewPager;
        // Returns null when the pager has no child views yet or no current item. Otherwise the
        // pager item is mapped back to an index in the adapter's pages; mapPosition is used in
        // both directions in this class. The entry's page may itself be null.
        if (pager.getChildCount() == 0) {
            return null;
        }
        int position = pager.getCurrentItem();
        if (position < 0) {
            return null;
        }
        int physicalPosition = pager.mapPosition(position);
        return pagerAdapter.pages.get(physicalPosition).page;
    }

    public final Parcelable restoreScrollPosition(Parcelable state) {
        ToolbarFader fader = toolbarFader;
        // The fader's suppressCount is raised only while the scroll offset changes and lowered
        // again before returning. A state not made by saveState resets the scroll to 0 and is
        // returned unchanged.
        fader.suppressCount++;
        FeedScrollView scroll = scrollView;
        if (state instanceof FeedScrollView.SavedState) {
            FeedScrollView.SavedState savedState = (FeedScrollView.SavedState) state;
            Parcelable superState = savedState.getSuperState();
            scroll.setScrollY(savedState.scrollPosition);
            state = superState;
        } else {
            scroll.setScrollY(0);
        }
        fader.suppressCount--;
        return state;
    }

    public final void scrollToFeed() {
        FeedScrollView scroll = scrollView;
        // Scrolls the outer view by the rest of its scroll range, unless it cannot scroll down.
        // The duration is 5ms per dp, clamped to 250 to 1000. At density 2, 600px is 300dp and
        // 1500ms, clamped to 1000; 40px is 20dp and 100ms, raised to 250.
        if (!scroll.canScrollVertically(1)) {
            return;
        }
        int viewportHeight = scroll.getHeight() - scroll.getPaddingTop() - scroll.getPaddingBottom();
        int distance = scroll.getChildAt(0).getHeight() - viewportHeight - scroll.getScrollY();
        int duration = MiscUtils.clamp(
                Math.abs((int) (distance / scroll.getResources().getDisplayMetrics().density)) * 5, 250, 1000);
        scroll.smoothScrollBy(0, distance, duration);
    }

    public final void selectCategory(Tuple category, boolean scroll) {
        // The tuple holds the backend first and the category id second. The backend manager is
        // refreshed before its backend is read, as in restoreState and onPageSelected.
        FeedBackend categoryBackend = (FeedBackend) category.first;
        FeedBackendManager backendManager = OperaApplication.from(activity).getFeedBackendManager();
        backendManager.refresh();
        FeedBackend selectedBackend = backendManager.backend;
        FeedViewPager pager = viewPager;

        if (categoryBackend != selectedBackend) {
            // Not the selected backend, so go back to the default selection.
            scrollView.scrollTo(0, 0);
            pager.setCurrentItem(pager.mapPosition(0));
            FeedPage page = currentPage();
            if (page != null) {
                page.recyclerView.scrollToPosition(0);
            }
            return;
        }

        String categoryId = (String) category.second;
        int index = pagerAdapter.indexOf(categoryId);
        if (index == -1) {
            // The category isn't loaded yet; retry when the pages change.
            pendingSelection = new pendingSelection(category, scroll);

            // For backend ordinal 1, a category the manager knows but has not selected is added to
            // the selected categories with SelectionSource.USER. An id the manager does not know
            // ends the call with only the pending selection set. For ordinal 2, the discover
            // manager is asked to select the id.
            int ordinal = ((FeedBackend) category.first).ordinal();
            NewsFacade facade = newsFacade;
            if (ordinal == 1) {
                CategoryManager categoryManager = facade.getCategoryManager();
                String id = (String) category.second;
                CategoriesState state = new Holder<>(categoryManager.state, false).value;
                if (state != null) {
                    Iterator<NewsCategory> iterator = state.all.iterator();
                    NewsCategory item;
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        item = iterator.next();
                    } while (!item.id.equals(id));
                    ArrayList<NewsCategory> selected = state.selected;
                    if (!selected.contains(item)) {
                        // The new selection keeps the existing categories and adds this one, held
                        // in a HashSet.
                        HashSet<NewsCategory> updated = new HashSet<>(selected);
                        updated.add(item);
                        categoryManager.selection.update(updated, null, SelectionSource.USER);
                    }
                }
            } else if (ordinal == 2) {
                facade.getDiscoverManager().selectCategory((String) category.second);
            } else if (ordinal == 3) {
                facade.getRssManager();
                throw new UnsupportedOperationException();
            }
        } else {
            // With scroll set, the outer view also scrolls down smoothly and the new current page
            // is told it was scrolled to; without it, only the pager moves.
            pager.setCurrentItem(pager.mapPosition(index));
            if (scroll) {
                scrollToFeed();
                FeedPage page = currentPage();
                if (page != null) {
                    page.onScrolledTo();
                }
            }
        }
    }

    public final boolean isNearFeedBottom() {
        FeedScrollView scroll = scrollView;
        // Near the top it is never near the bottom. Otherwise it is near when less than half the
        // view's height remains to scroll. For example, with range 3000, extent 1000, height 1000
        // and scrollY 1600, 400 remains, below 500, so it returns true.
        if (scroll.getScrollY() < scrollThreshold) {
            return false;
        }
        return scroll.computeVerticalScrollRange() - scroll.computeVerticalScrollExtent() - scroll.getScrollY()
                < scroll.getHeight() / 2;
    }

    public final void updateRefreshOffset() {
        // Derives the refresh indicator's top offset and whether refreshing is enabled from the
        // layout type. Type 1 uses the top inset, type 2 adds toolbarHeight (inset 48 + 112 =
        // 160), type 3 adds the top padding plus the floating bar's margin and height, and any
        // other type gives offset 0 and disables refreshing. Types 1 and 2 disable it past
        // scrollThreshold; type 3 disables it near the feed bottom or when the computed mode's
        // showsAppBar() is false.
        int offset = view.getTopInset();
        int mode = startPageState.getLayoutType();
        int threshold = scrollThreshold;
        FeedScrollView scroll = scrollView;
        boolean enabled = true;

        if (mode == 1) {
            if (scroll.getScrollY() >= threshold) {
                enabled = false;
            }
        } else if (mode == 2) {
            if (scroll.getScrollY() >= threshold) {
                enabled = false;
            }
            offset += toolbarHeight;
        } else if (mode == 3) {
            if (isNearFeedBottom() || !scrollListener.computeFeedState().showsAppBar()) {
                enabled = false;
            }
            Resources res = scroll.getResources();
            int barHeight = res.getDimensionPixelSize(com.browser.operb.R.dimen.appbar_vertical_padding)
                    + res.getDimensionPixelSize(com.browser.operb.R.dimen.omnibox_height_phone);
            int barSpace = res.getDimensionPixelSize(com.browser.operb.R.dimen.appbar_floating_top_margin) + barHeight;
            offset += getTopPadding() + barSpace;
        } else {
            offset = 0;
            enabled = false;
        }

        FeedRefreshController controller = refreshController;
        RefreshView refresh = controller.refreshView;
        // The indicator moves only when the offset changed. The refresh layout is called only when
        // refreshing becomes enabled, not when it becomes disabled.
        if (offset != refresh.baseTop) {
            refresh.baseTop = offset;
            refresh.updateCogPositions();
        }
        if (enabled != controller.enabled) {
            controller.enabled = enabled;
            if (enabled) {
                controller.refreshLayout.c(false);
            }
        }
    }

    /**
     * Follows the outer scroll view. It keeps whether the feed is at the bottom and the offset up
     * to which the app bar stays visible, and feeds both into the app bar mode and the refresh
     * offset.
     */
    public final class ScrollListener implements NestedScrollView.OnScrollChangeListener {
        public boolean atBottom;
        /**
         * Favorites padding plus the appbar_floating_threshold dimension, recomputed on each
         * padding change; e.g. 200 + 56 = 256px.
         */
        public int bottomThreshold;
        public final FeedStartPage owner = FeedStartPage.this;

        public ScrollListener(LifecycleOwner activity, TabManager tabManager, FeedContainerView panelContainer) {
            TabManager controller = tabManager;
            int initialPadding = (Integer) controller.getFavoritePaddingState().getValue();
            bottomThreshold = initialPadding +
                    scrollView.getResources().getDimensionPixelSize(
                            com.browser.operb.R.dimen.appbar_floating_threshold);

            controller.getFavoritePaddingState().observe(activity,
                    pad -> {
                        int intValue = (Integer) pad;
                        bottomThreshold = intValue +
                                scrollView.getResources().getDimensionPixelSize(
                                        com.browser.operb.R.dimen.appbar_floating_threshold);
                    }
            );
            scrollView.scrollListeners.addListener(this);
            // A change of the fixed state, or of the container's bottom or right edge, reruns
            // updateScrollState. Other layout changes, such as only the top edge moving, are
            // ignored.
            controller.fixedState().observe(activity,
                    isFixed -> updateScrollState());
            panelContainer.addOnLayoutChangeListener((v, left, top, right, bottom,
                                                      oldLeft, oldTop, oldRight, oldBottom) -> {
                if (bottom != oldBottom || right != oldRight) updateScrollState();
            });
        }

        /**
         * At the bottom, or when the app bar can't be shown, the mode is HIDDEN. Above
         * bottomThreshold it is VISIBLE. Past it, the mode is FLOATING with a floating layout and
         * HIDDEN otherwise; with threshold 256, scrollY 100 gives VISIBLE and 400 gives FLOATING
         * or HIDDEN.
         */
        public final AppBarMode computeFeedState() {
            AppBarMode mode = AppBarMode.HIDDEN;
            if (!atBottom) {
                if (startPageState.canShowAppbar()) {
                    if (scrollView.getScrollY() < bottomThreshold) {
                        return AppBarMode.VISIBLE;
                    }
                    if (startPageState.usesFloatingLayout()) {
                        mode = AppBarMode.FLOATING;
                    }
                }
            }
            return mode;
        }

        @Override
        public final void onScrollChange(NestedScrollView nestedScrollView,
                                         int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // A change only in scrollX returns here, so horizontal scrolling neither clears caches
            // nor moves the bar.
            if (scrollY == oldScrollY) {
                return;
            }
            // On each vertical scroll step, feedLayout.adapter is cleared and each page's recycled
            // view pool is emptied before the state is updated.
            clearPageCaches();
            updateScrollState();

            topBar.setOffset(scrollY);
            FeedButtonStrip strip = customizeController;
            if (scrollY != strip.translationOffset) {
                strip.translationOffset = scrollY;
                // A collapsed strip keeps its button at 0; otherwise the button moves up by the
                // scroll offset, e.g. scrollY 120 gives -120.
                float translation = strip.collapsed ? 0.0F : -scrollY;
                strip.button.setTranslationY(translation);
            }
        }

        public final void updateScrollState() {
            // The bottom flag can be true only while news is visible, the view is scrolled down
            // and it can't scroll further. At scrollY 0 it stays false even when the content does
            // not fill the view.
            boolean newsVisible = newsVisibility.getState().getValue().isVisible();
            boolean bottom = false;
            if (newsVisible) {
                if (scrollView.getScrollY() > 0 && !scrollView.canScrollVertically(1)) {
                    bottom = true;
                }
            }
            // The steps inside run only when the bottom flag flips, while the app bar mode and
            // refresh offset at the end are updated on every call.
            if (bottom != atBottom) {
                atBottom = bottom;

                // React to leaving/reaching the bottom of the feed.
                ToolbarFader fader = toolbarFader;
                if (bottom != fader.visible) {
                    fader.visible = bottom;
                    fader.update(100);
                }
                NewsToolbar toolbar = newsToolbarController;
                toolbar.forceRaised = atBottom;
                toolbar.updateElevation();

                boolean reachedBottom = atBottom;
                BrowserActivity browserActivity = ((BrowserFeedHost) host).activity;
                NewsBadgeController badge = browserActivity.newsBadgeController.get();
                if (reachedBottom != badge.enabled) {
                    badge.enabled = reachedBottom;
                    badge.update();
                }
                browserActivity.bottomNavigation.setFeedAtBottom(reachedBottom);
                FeedBottomListener bottomListener = browserActivity.feedBottomListener;
                if (bottomListener != null) {
                    bottomListener.onFeedAtBottom(reachedBottom);
                }
                toolbarShadow.animate().alpha(atBottom ? 1.0F : 0.0F);

                // Start a new session when the user scrolled down.
                if (bottom) {
                    // Only reaching the bottom notifies the host, not leaving it. A session also
                    // needs analytics to be allowed.
                    startPageHost.onFeedBottomReached();
                    if (settings.isAnalyticsAllowed()) {
                        analytics.startSession();
                    }
                }
            }

            visibilityState.setMode(computeFeedState());
            updateRefreshOffset();
        }

        public final void clearPageCaches() {
            feedLayout.adapter.clear();
            pagerAdapter.forEachPage(page -> page.recyclerView.getRecycledViewPool().clear());
        }
    }

    /**
     * A category tuple together with whether selecting it should also scroll to the feed.
     */
    public static final class pendingSelection {
        public final Tuple selection;
        public final boolean smoothScroll;

        public pendingSelection(Tuple selection, boolean smoothScroll) {
            this.selection = selection;
            this.smoothScroll = smoothScroll;
        }
    }

    /**
     * Times how long the feed takes to show content. It reacts to pager changes and to data
     * changes of the current page's adapter. Once the current page holds a matching item while
     * active and news is visible, it records contentDelay once and stops listening for good.
     */
    public final class PagePagerObserver extends RecyclerView.AdapterDataObserver
            implements ViewPager.OnPageChangeListener {
        public PageAdapter adapter;
        public boolean active;
        /**
         * Starts true because the constructor registers the observer; once it is false,
         * observeCurrentPage does nothing.
         */
        public boolean listening = true;
        public final ValueProvider<StartupMetrics> performanceMonitor;

        public PagePagerObserver(ValueProvider<StartupMetrics> performanceMonitor) {
            this.performanceMonitor = performanceMonitor;
            viewPager.addOnPageChangeListener(this);
        }

        @Override
        public final void onPageSelected(int position) {
            observeCurrentPage();
        }

        @Override
        public final void onPageScrolled(int position, float offset, int offsetPixels) {
            observeCurrentPage();
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        @Override
        public final void onChanged() {
            observeCurrentPage();
        }

        public final void observeCurrentPage() {
            if (!listening) {
                return;
            }
            FeedPage page = currentPage();
            if (page != null && active
                    && newsVisibility.getState().getValue().isVisible()) {
                PageAdapter pageAdapter = page.adapter;
                // Observe the page's adapter until a matching item appears.
                if (CollectionUtils.indexOfFirst(pageAdapter.items, new ItemPredicate2(1)) == -1) {
                    RecyclerView.Adapter current = adapter;
                    if (current != pageAdapter) {
                        if (current != null) {
                            current.unregisterAdapterDataObserver(this);
                        }
                        adapter = pageAdapter;
                        pageAdapter.registerAdapterDataObserver(this);
                    }
                    // Only the current page's adapter is observed; a page switch moves the
                    // registration from the old adapter to the new one.
                    return;
                }

                StartupMetrics metrics = performanceMonitor.get();
                StartupMetrics.Session session = metrics.session;
                // A contentDelay of -1 or less means it is not recorded yet; the delay counts from
                // the session start.
                if (session != null && session.contentDelay <= -1L) {
                    session.contentDelay = SystemClock.uptimeMillis() - metrics.session.startTime;
                    metrics.report();
                }

                RecyclerView.Adapter current = adapter;
                if (current != null) {
                    current.unregisterAdapterDataObserver(this);
                    adapter = null;
                }
                if (listening) {
                    // Removing the pager listener is posted to the main thread rather than done
                    // right away, while listening becomes false at once so later callbacks return
                    // early.
                    MainThread.post(() -> viewPager.removeOnPageChangeListener(this));
                    listening = false;
                }
            }
        }
    }

    public final class CategoryEventSubscriber {
        @Subscribe
        public void onCategorySelected(CategorySelectedEvent event) {
            trackers.report(event.origin);
            selectCategory(new Tuple(event.backend, event.categoryId, 7), event.scroll);
        }
    }

    public final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public final void onPageSelected(int position) {
            FeedPagerAdapter adapter = pagerAdapter;
            // Selecting the already selected position again is ignored, so prefs, page flags and
            // the toolbar change only on real moves.
            if (adapter.selectedPosition == position) {
                return;
            }

            // Update current category stored in prefs.
            FeedPage page = adapter.pages.get(position).page;
            // An entry whose page is not created yet leaves the stored category as it is. The id
            // is saved with the current backend id, which restoreState compares on the next
            // restore.
            if (page != null) {
                String categoryId = page.category.getId();
                FeedBackendManager backendManager = OperaApplication.from(activity).getFeedBackendManager();
                backendManager.refresh();
                FeedBackend backend = backendManager.backend;
                GeneralPrefs.Editor editor = prefs.edit();
                SharedPreferences.Editor values = editor.editor;
                values.putString("startpage.feed_category_id", categoryId);
                values.putInt("startpage.feed_category_backend", backend.id);
                editor.apply();
            }

            FeedPagerAdapter selectedAdapter = pagerAdapter;
            // The old position is deselected only if it is still below the size of the pages list,
            // which onPagesChanged can shrink.
            if (selectedAdapter.selectedPosition < selectedAdapter.pages.size()) {
                selectedAdapter.setPageSelected(selectedAdapter.selectedPosition, false);
            }
            selectedAdapter.selectedPosition = position;
            selectedAdapter.setPageSelected(position, true);
            selectedAdapter.updateActivePages();

            boolean smooth = !restoringState;
            newsToolbarController.selectTab(position, smooth);
            EventBus.post(new FeedCategoryChangedEvent());
        }

        /**
         * Ignores indexes outside the adapter and entries without a page; otherwise it clears that
         * page adapter's cache. onPageScrolled passes the position and both neighbours, so -1 on
         * the first page is filtered out here.
         */
        public final void prefetchPage(int i) {
            if (i >= 0 && i < pagerAdapter.getCount()) {
                FeedPage page = pagerAdapter.pages.get(i).page;
                if (page == null) {
                    return;
                }
                page.adapter.cache.clear();
            }
        }

        @Override
        public final void onPageScrolled(int position, float offset, int offsetPixels) {
            prefetchPage(position - 1);
            prefetchPage(position);
            prefetchPage(position + 1);

            // The fractional offset is negated when the pager is RTL before it goes to the tab
            // strip, e.g. 0.3 becomes -0.3.
            float signedOffset = LayoutUtils.isRtl(viewPager) ? -offset : offset;
            FadingRecyclerView tabStrip = newsToolbarController.tabStrip;
            tabStrip.focusedIndex = position;
            tabStrip.scrollOffset = signedOffset;
            tabStrip.invalidate();
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Set as the news toolbar's listener in the constructor with a ComponentSupplier and unset in
     * onDestroy; it only keeps that supplier.
     */
    public final class FeedHeaderListenerImpl implements NewsToolbar.Listener {
        public final ValueProvider<FeedController> pagesListener;

        public FeedHeaderListenerImpl(ComponentSupplier pagesListener) {
            this.pagesListener = pagesListener;
        }
    }

    public interface FeedHost {
    }

    /** The feed header's callbacks on this start page (the header reads the page through outer). */
    public static final class HeaderCallbacks implements unnamed.FeedHeaderViewHolder.Callbacks {
        public final FeedStartPage outer;

        public HeaderCallbacks(FeedStartPage outer) {
            this.outer = outer;
        }
    }
}
