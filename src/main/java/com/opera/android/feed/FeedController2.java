/*
 * Builds and runs the start page feed: the constructor wires a vertical RecyclerView to a
 * FeedRecyclerView adapter and fills it with section factories that all share one FeedOrderPolicy.
 * updateSections adds or removes the settings-dependent factories (favoritesCard,
 * liveScoreSection, favoritesSection, suggestionsSection). It runs at construction, on a speed
 * dial setting change, on a suggested-site list update and on pull to refresh. A separate chain
 * measures the favorites grid and the screen: updateSpacing sets the item decoration spacing, then
 * updateLayout sets the carousel width value and scrollSpacing, then updateColumnCount sets the
 * columnCount value. Each step reads state that the step before it writes.
 */
package com.opera.android.feed;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.favorites.FavoritesFeedItemFactory;
import com.opera.android.favorites.FavoritesSectionCard;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.live_score.LiveScoreDependencies;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.navigationpanel.NavigationPanelState;
import com.opera.android.settings.SettingsManager;
import unnamed.BookingClickHandler;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.ui.BubbleRequestQueue;
import com.opera.android.ui.ViewRequestQueue;

import unnamed.ActionCallback4;
import unnamed.ActionForwarder2;
import unnamed.ArrayUtils;
import unnamed.BooleanState;
import unnamed.BrowserEventSink;
import unnamed.CloseRateLimiter;
import unnamed.ThemeAttributes2;
import unnamed.SponsoredStore;
import unnamed.SuggestionsLoader;
import unnamed.FavoritesFeedSync;
import unnamed.NewsVisibilityProvider;
import unnamed.FeedRecyclerView;
import unnamed.FeedPageRegistrar;
import unnamed.FeedRefreshController;
import unnamed.FragmentHost;
import unnamed.GridLayoutBase;
import unnamed.ItemViewHolder2;
import unnamed.VpnPromoBannerDelegate;
import unnamed.LruCache2;
import unnamed.NewsDataSource;
import unnamed.NonNullLiveData;
import unnamed.ObserverCallback;
import unnamed.PackageInfoCache;
import unnamed.PromoController;
import unnamed.ReaderHeader;
import unnamed.RecycledViewPoolCleaner;
import unnamed.ItemRegistry;
import unnamed.SettingsListener;
import unnamed.SpanCalculator;
import unnamed.StartPageLayoutHolder;
import unnamed.SuggestionState;
import unnamed.SuggestionsSection;
import unnamed.ValueLiveData;
import unnamed.ViewHeightSupplier;
import unnamed.ViewPortMetrics;

public final class FeedController2 implements SettingsListener {

    /**
     * The FeedHeaderListener handed in; the constructor adds registrar to the header state of its
     * owner.
     */
    public final FeedPage.Listener pageHolder;

    public final SettingsManager settings;

    public final FavoritesFeedItemFactory favoritesCard;

    /**
     * Recycled view pool given to recyclerView; its listener passes recycled ItemViewHolder2
     * holders on to feedAdapter.onViewRecycled.
     */
    public final RecycledViewPoolCleaner adapter;

    public final PackageInfoCache lifecycle;

    public final FeedRecyclerView feedAdapter;

    /**
     * updateSections asks it, through shouldPrompt, whether liveScoreSection may be shown;
     * FeedRefreshListener records closes on it, and its config notifies support.
     */
    public final CloseRateLimiter feedHost;

    public final SuggestionsSection suggestionsSection;

    public final VpnPromoBannerDelegate liveScoreSection;

    public final FavoritesSectionCard favoritesSection;

    public final SuggestedSitesManager suggestedSitesManager;

    /**
     * Holds the value updateColumnCount computes; it is 0 only until the constructor's first
     * updateSpacing run.
     */
    public final LruCache2<Integer> columnCount =
            new LruCache2<>(0);

    /** The feed's item types (factory and binder by item class); the registrar fills it. */
    public final ItemRegistry itemRegistry = new ItemRegistry();

    public final FeedPageRegistrar registrar = new FeedPageRegistrar(this);

    public final ActionCallback4 observer;

    public final RecyclerView recyclerView;

    public final FavoritesFeedSync scrollListener;

    /**
     * Item decoration whose spacing updateSpacing keeps equal to the computed padding.
     */
    public final ViewPortMetrics.ViewPortBounds itemDecoration;

    /**
     * Supplies the offset that both updateSpacing and updateColumnCount read.
     */
    public final ReaderHeader snapHelper;

    public final ObserverCallback support =
            new ObserverCallback(this, 3);

    public final FavoritesStore favoritesStore;

    public final StartPageLayoutHolder layoutMeasurer;

    public final SpanCalculator spanCalculator;

    /** Subscriptions held for the layout's lifetime; disposed when the start page is destroyed. */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions =
            new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Side margin written by updateLayout and read by updateColumnCount; 0 until the first
     * updateLayout.
     */
    public int scrollSpacing;

    /** The suggested sites the header shows (the manager handed in); its model's site list is followed by itemsObserver. */
    public final SuggestedSitesManager repository;

    /** Works the sections out again when the suggested site list changes; the start page removes it on destroy. */
    public final androidx.lifecycle.Observer<java.util.List<unnamed.FavoriteRecord>> itemsObserver = sites -> updateSections();

    /** Told when the start page is pulled to refresh: works the sections out again; the start page removes it on destroy. */
    public final FeedRefreshController.RefreshListener refreshTarget = () -> updateSections();

    /**
     * Order matters here. The adapter and every section factory must exist before updateSections
     * and the site observer run, and itemDecoration and snapHelper must exist before updateSpacing
     * runs at the end. Listeners are registered on the header state, the rate limiter config,
     * settings, the favorites store and the package info cache; this class removes none of them.
     */
    public FeedController2(BrowserActivity activity,
                           BrowserEventSink eventSink,
                           NewsDataSource newsSource,
                           PackageInfoCache packageInfo,
                           SettingsManager settings,
                           NewsVisibilityProvider feedConfig,
                           CloseRateLimiter closeRateLimiter,
                           FeedScrollView feedScrollView,
                           RecyclerView recyclerView,
                           SuggestedSitesManager suggestedSites,
                           SuggestionsLoader favoritesFeed,
                           SponsoredStore favoritesDeps,
                           BookingClickHandler hintProvider,
                           FeedHeaderListener pageHolder,
                           NonNullLiveData cache,
                           LiveScoreDependencies liveScoreDeps,
                           View.OnLongClickListener longClickListener) {
        RecycledViewPoolCleaner.RecycleListener recycleListener = new RecycledViewPoolCleaner.RecycleListener() {
            @Override
            public final void onRecycle(RecyclerView.ViewHolder holder) {
                // Holders of other types coming through the shared pool are ignored.
                if (!(holder instanceof ItemViewHolder2)) {
                    return;
                }
                FeedController2.this.feedAdapter.onViewRecycled((ItemViewHolder2) holder);
            }
        };
        this.adapter = new RecycledViewPoolCleaner(recycleListener);
        this.scrollListener = new FavoritesFeedSync(this);
        this.observer = new ActionCallback4(this, 1);

        this.lifecycle = packageInfo;
        this.settings = settings;
        this.feedHost = closeRateLimiter;
        this.recyclerView = recyclerView;
        recyclerView.setRecycledViewPool(adapter);

        feedAdapter = new FeedRecyclerView(activity.orientationMonitor);

        // The same ValueLiveData is handed to spanCalculator and to the liveScoreSection delegate.
        ValueLiveData liveData = new ValueLiveData();
        spanCalculator = new SpanCalculator(recyclerView.getContext(), liveData);
        layoutMeasurer = new StartPageLayoutHolder(recyclerView.getContext(), activity.getFavoritesLayout());
        // One FeedOrderPolicy instance is passed to every section built below.
        FeedOrderPolicy order = new FeedOrderPolicy();

        favoritesCard = new FavoritesFeedItemFactory(feedScrollView, order, newsSource, settings, cache, longClickListener);
        suggestedSitesManager = suggestedSites;
        repository = suggestedSites;
        favoritesSection = new FavoritesSectionCard(favoritesFeed, favoritesDeps, feedScrollView, order, newsSource, settings, cache, longClickListener);
        // Created once and stored on the activity, so a later controller for the same activity
        // gets the same instance.
        if (activity.suggestionState == null) {
            activity.suggestionState = new SuggestionState();
        }
        SuggestionState hybridConsentCallback = activity.suggestionState;
        suggestionsSection = new SuggestionsSection(hybridConsentCallback, settings, suggestedSites, feedScrollView, order, eventSink, newsSource, cache, longClickListener);

        ActionForwarder2 actionForwarder2 = new ActionForwarder2(eventSink);
        PromoController promoController = PromoController.get(activity);
        FragmentHost fragmentHost4 = activity.fragmentHostProvider.get();
        FeedRefreshListener refreshListener = new FeedRefreshListener(this);
        liveScoreSection = new VpnPromoBannerDelegate(promoController, order, fragmentHost4, actionForwarder2, liveData, refreshListener);

        this.pageHolder = pageHolder;
        pageHolder.owner.headerState.listeners.add(registrar);
        updateSections();
        // Followed only once every section exists: a list already loaded is delivered at once.
        suggestedSites.model.sitesSource.observeForever(itemsObserver);

        feedHost.config.addListener(support);

        SyncHintCard syncHintCard = new SyncHintCard(activity, order, feedAdapter);
        feedAdapter.addFactory(syncHintCard);

        ContinueOnBookingCarousel bookingCarousel = new ContinueOnBookingCarousel(activity, order, feedAdapter, eventSink, hintProvider);
        feedAdapter.addFactory(bookingCarousel);

        // The live score factory is added only if the permission checker is enabled at
        // construction; updateSections never adds or removes it.
        if (liveScoreDeps.permissionChecker.isEnabled()) {
            ViewHeightSupplier itemHeightSupplier = new ViewHeightSupplier(activity);
            LiveScoreViewModel liveScoreModel =
                    new LiveScoreViewModel(
                            liveScoreDeps.permissionChecker,
                            liveScoreDeps.sessionSource,
                            liveScoreDeps.listenerFactory,
                            activity,
                            itemHeightSupplier
                    );

            ViewRequestQueue snackbarQueue = activity.uiController.snackbarQueue;
            BubbleRequestQueue bubbleQueue = activity.uiController.bubbleQueue;
            LiveScoreDelegate liveScoreDelegate = new LiveScoreDelegate(
                    feedAdapter, order, liveScoreModel,
                    snackbarQueue, activity, bubbleQueue
            );
            feedAdapter.addFactory(liveScoreDelegate);
        }

        FeedCustomizeController configCard =
                new FeedCustomizeController(settings, feedConfig, feedAdapter, order, activity);
        feedAdapter.addFactory(configCard);

        ViewModelProvider.Factory provider = activity.getViewModelFactory();
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity, provider);
        ContentCarouselController contentCarousel =
                new ContentCarouselController(
                        feedAdapter, order, viewModelProvider, activity, newsSource);
        feedAdapter.addFactory(contentCarousel);

        this.recyclerView.getContext();
        // Vertical orientation (1), not reversed. With the item animator set to null, adapter
        // changes appear without item animations.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext(), 1, false));
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setAdapter(feedAdapter);
        settings.addListener(this);

        itemDecoration = new ViewPortMetrics.ViewPortBounds(new Point(0, 0));
        this.recyclerView.addItemDecoration(itemDecoration);
        snapHelper = new ReaderHeader(this.recyclerView);

        this.favoritesStore = activity.getFavoritesStore();
        this.favoritesStore.listeners.add(this.scrollListener);

        // Runs the whole measuring chain once, so spacing, width and columnCount hold real values
        // before the first layout.
        updateSpacing();
        packageInfo.addListener(this.observer);
    }

    /**
     * Uses snapHelper's offset as the padding, adding 8 dp converted by dpToPixels when the offset
     * is zero or negative: an offset of 0 gives the 8 dp value, and -4 gives that value minus 4.
     * Item decorations are invalidated only when the padding changes, so repeat calls with the
     * same offset cause no relayout. updateLayout runs on every call.
     */
    public final void updateSpacing() {
        int padding = snapHelper.getOffset();
        RecyclerView recyclerView = this.recyclerView;
        if (padding <= 0) {
            padding += ArrayUtils.dpToPixels(8.0f, recyclerView.getResources());
        }
        ViewPortMetrics.ViewPortBounds bounds = itemDecoration;
        if (bounds.spacing != padding) {
            bounds.spacing = padding;
            recyclerView.invalidateItemDecorations();
        }
        updateLayout();
    }

    /**
     * Brings the adapter's factories in line with settings. favoritesCard needs speed dial
     * enabled. liveScoreSection needs speed dial enabled and feedHost.shouldPrompt(), so turning
     * speed dial off removes both. favoritesSection and suggestionsSection each follow their own
     * setting, checked against the package info cache.
     */
    public final void updateSections() {
        SettingsManager settings = this.settings;
        if (settings.isSpeedDialEnabled()) {
            feedAdapter.addFactoryIfMissing(favoritesCard);
            if (feedHost.shouldPrompt()) {
                feedAdapter.addFactoryIfMissing(liveScoreSection);
            } else {
                feedAdapter.removeFactory(liveScoreSection);
            }
        } else {
            feedAdapter.removeFactory(favoritesCard);
            feedAdapter.removeFactory(liveScoreSection);
        }
        PackageInfoCache lifecycle = this.lifecycle;
        if (settings.isFavoritesSectionEnabled(lifecycle)) {
            feedAdapter.addFactoryIfMissing(favoritesSection);
        } else {
            feedAdapter.removeFactory(favoritesSection);
        }
        if (settings.isSuggestedSitesEnabled(lifecycle)) {
            feedAdapter.addFactoryIfMissing(suggestionsSection);
        } else {
            feedAdapter.removeFactory(suggestionsSection);
        }
    }

    /**
     * Refreshes the favorites grid layout, then derives two values from it. The width is set
     * through spanCalculator.widthData. It is the width of the visible cells plus the gaps between
     * them, plus twice the item padding, less the difference between cellWidth and iconSize.
     * Example: 4 columns, cellWidth 80, spacing 8, padding 16 and iconSize 48 give 4*80 + 3*8 + 32
     * - 32 = 344.
     */
    public final void updateLayout() {
        StartPageLayoutHolder activity = layoutMeasurer;
        GridLayoutBase content = activity.layoutManager;
        content.updateLayout();
        int columnCount = content.getColumnCount();
        int cellWidth = content.favoritesState.source.cellWidth;
        int contentWidth = content.favoritesState.source.iconSize;
        int spacing = content.getHorizontalSpacing();
        int gridWidth = content.getContentWidth();

        Resources resources = activity.context.getResources();
        int screenWidth = ArrayUtils.dpToPixels(resources.getConfiguration().screenWidthDp, resources);
        // Half of the free horizontal space beside the grid
        int sideMargin = ((NavigationPanelState.FEATURE_ENABLED
                ? screenWidth - resources.getDimensionPixelSize(R.dimen.navigation_strip_button_size) : screenWidth)
                - gridWidth) / 2;
        SpanCalculator spanCalculator = this.spanCalculator;
        // Even column counts give 4 cells and odd counts give 5, so a 3-column grid uses 5.
        int visibleCells = (columnCount % 2 == 0) ? 4 : 5;
        int itemPadding = 2 * ThemeAttributes2.resolveDimension(spanCalculator.context,
                R.attr.materialItemPadding, R.dimen.material_item_padding);
        ((ValueLiveData) spanCalculator.widthData).setValue(visibleCells * cellWidth + (visibleCells - 1) * spacing
                + itemPadding - (cellWidth - contentWidth));
        // Example: a 400 px screen, navigation panel off and a 300 px grid give (400 - 300) / 2 =
        // 50. With the panel on, the strip button size is taken off the screen width first.
        this.scrollSpacing = sideMargin;
        updateColumnCount();
    }

    /**
     * With speed dial on, stores the smaller of snapHelper's offset and scrollSpacing: offset 40
     * and scrollSpacing 50 store 40. With speed dial off, the offset alone is stored. It must run
     * after updateLayout has set scrollSpacing, which is why updateLayout ends by calling it.
     */
    public final void updateColumnCount() {
        int offset = snapHelper.getOffset();
        Integer value = settings.isSpeedDialEnabled() ? Math.min(offset, this.scrollSpacing) : offset;
        columnCount.set(value);
    }

    /**
     * A change to speed_dial.enabled recomputes the sections and then columnCount, since both
     * depend on whether speed dial is on. Keys not matched here are ignored.
     */
    @Override
    public final void onSettingChanged(String key) {
        if ("speed_dial.enabled".equals(key) || "".equals(key) || "".equals(key)) {
            updateSections();
            updateColumnCount();
        }
    }

    /**
     * A BooleanState whose constructor only passes the starting value through.
     */
    public static final class ScrollStateBinding extends BooleanState {
        public ScrollStateBinding(boolean value) {
            super(value);
        }
    }
}
