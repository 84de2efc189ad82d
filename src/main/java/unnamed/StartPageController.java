/*
 * Runs the private-browsing start page. A FeedScrollView wraps a vertical RecyclerView whose
 * FeedRecyclerView adapter is filled by section factories for favorites, a VPN promo and a privacy
 * note. The speed dial setting decides, through updateSections, which factories are present, and,
 * through computeTopStyle, whether a floating top bar is opaque. The constructor wires observers
 * for the app bar offset, the VPN connecting state, the root's top inset and settings, and
 * BackgroundDecoration both offsets items and serves as the scroll view's background. Lifecycle
 * calls become visibility events or activate and deactivate visits on adapter items, and state is
 * saved as one ParcelableSparseArray holding the scroll hierarchy and the adapter's state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.internal.ParcelableSparseArray;
import com.opera.android.BrowserActivity;
import com.opera.android.ViewTracker;
import com.opera.android.browser.OperaPageRootView;
import com.opera.android.custom_views.RecyclerViewForScreenshot;
import com.opera.android.favorites.FavoritesFeedItemFactory;
import com.opera.android.feed.FeedOrderPolicy;
import com.opera.android.feed.FeedScrollView;
import com.opera.android.settings.SettingsManager;

public final class StartPageController extends StartPage implements SettingsListener {
    /**
     * Scroll Y, in pixels, below which a floating top bar is made opaque while speed dial is on;
     * see computeTopStyle.
     */
    public final int appBarThreshold;
    /**
     * Decides through shouldPrompt whether the VPN promo may show. It also supplies the VPN
     * connecting state that callback observes.
     */
    public final CloseRateLimiter flags;
    public final VpnPromoBannerDelegate feedSection;
    public final FavoritesFeedItemFactory favoritesController;
    public final BackgroundDecoration gestureDecoration;
    public final FeedRecyclerView feedAdapter;
    public final InsetCalculator layoutHelper;
    public final SettingsManager settings;
    /** The private page's privacy note section; its item's layout follows its place after the speed dials. */
    public final IncognitoPrivacyDelegate speedDial;
    public final StartPage.Config.AppBarState topStyle;
    public final FeedScrollView scrollView;
    public final RecyclerViewForScreenshot recyclerView;
    public final TabManager tabManager;
    /**
     * Observes the VPN connecting state from construction until onDestroy, and is built with this
     * page as its target.
     */
    public final CallbackDispatcher4 callback = new CallbackDispatcher4(this, 11);
    /**
     * Copies each new app bar offset into the scroll view's clip top, invalidating only when the
     * value changes.
     */
    public final androidx.lifecycle.Observer topOffsetObserver;
    /**
     * Recycled view pool given to the recycler view. Its listener forwards recycled
     * ItemViewHolder2s to the adapter, and onDestroy clears it.
     */
    public final RecycledViewPoolCleaner recycleListenerAdapter;

    /**
     * Item decoration for the private page that also acts as the scroll view's background
     * decoration. Its paints, colors and dimensions are fixed at construction.
     */
    public static final class BackgroundDecoration extends GridSpacingDecoration implements FeedScrollView.Decoration {
        public final Context context;
        public final Listener listener;
        public final int topOffset;
        public final int cornerRadius;
        public final int bottomInset;
        public final int minHeight;
        public final int gradientStart;
        public final int gradientEnd;
        public final int solidColor;
        public final Rect bounds = new Rect();
        public final Path clipPath = new Path();
        public final LinearGradient gradient;
        public final Matrix matrix = new Matrix();
        public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public int lastWidth = Integer.MIN_VALUE;
        public int lastHeight = Integer.MIN_VALUE;
        public int touchX;
        public int touchY;

        @Override
        public final int getSidePadding(Context context) {
            return 0;
        }

        @Override
        public final int getExtraSpacing(int position) {
            return 0;
        }

        public BackgroundDecoration(Context pageContext, PageCallback pageCallback) {
            super(new Point(0, 0), 1, new GridLayoutManager.DefaultSpanSizeLookup());
            context = pageContext;
            Resources resources = pageContext.getResources();
            // Space added under the favorites section: the grid's vertical padding plus 16dp. For
            // example, 12px + 32px = 44px at density 2.
            topOffset = resources.getDimensionPixelSize(R.dimen.favorite_grid_padding_vertical) + DisplayUtils.dpToPx(16.0f, resources);
            cornerRadius = DisplayUtils.dpToPx(11.0f, resources);
            bottomInset = DisplayUtils.dpToPx(8.0f, resources);
            minHeight = DisplayUtils.dpToPx(48.0f, resources);
            Object lock = ColorCompat.LOCK;
            gradientStart = ColorCompat.Impl.getColor(pageContext, R.color.incognito_start_page_bg_top);
            gradientEnd = ColorCompat.Impl.getColor(pageContext, R.color.incognito_start_page_bg_bottom);
            solidColor = ColorCompat.Impl.getColor(pageContext, R.color.surface01_private);
            listener = pageCallback;
            // Defined over y 0 to 1 only. With CLAMP, everything past y 1 takes the end color, so
            // over a taller area the blend shows only if the shader's local matrix scales it to
            // that height.
            gradient = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, gradientStart, gradientEnd, Shader.TileMode.CLAMP);
            fillPaint.setShader(gradient);
        }

        @Override
        public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            // Superclass offsets come first. Then the favorites section gets topOffset added to
            // its bottom, while every other item keeps only the base offsets.
            super.getItemOffsets(rect, view, recyclerView, state);
            if (view.getId() == R.id.feed_favorites_section) {
                rect.bottom += topOffset;
            }
        }

        public interface Listener {
        }
    }

    public StartPageController(BrowserActivity browserActivity, TabManager tabManager, SettingsManager settingsManager, CloseRateLimiter closeRateLimiter, BrowserEventSink browserEventSink, NewsDataSource newsDataSource, LruCache2 lruCache, Provider4 provider4) {
        super(browserActivity, R.layout.incognito_start_page, provider4);
        // The listener reads feedAdapter when a view is recycled, not when the listener is
        // created, so the adapter can be assigned a few lines later.
        RecycledViewPoolCleaner.RecycleListener viewPoolCleaner = new RecycledViewPoolCleaner.RecycleListener() {
            @Override
            public final void onRecycle(RecyclerView.ViewHolder holder) {
                if (holder instanceof ItemViewHolder2) {
                    feedAdapter.onViewRecycled((ItemViewHolder2) holder);
                }
            }
        };
        recycleListenerAdapter = new RecycledViewPoolCleaner(viewPoolCleaner);
        this.tabManager = tabManager;
        settings = settingsManager;
        flags = closeRateLimiter;
        // Set before topStyle below, because computeTopStyle reads it along with scrollView and
        // settings.
        appBarThreshold = browserActivity.getResources().getDimensionPixelSize(R.dimen.appbar_floating_threshold);
        scrollView = (FeedScrollView) view.findViewById(R.id.feed_scroll_view);
        recyclerView = (RecyclerViewForScreenshot) view.findViewById(R.id.start_page_recycler_view);
        recyclerView.setRecycledViewPool(recycleListenerAdapter);
        feedAdapter = new FeedRecyclerView(browserActivity.orientationMonitor);
        gestureDecoration = new BackgroundDecoration(recyclerView.getContext(), new PageCallback(this, 27));
        // The scroll view draws this decoration as its background, and invalidate makes it redraw
        // with it.
        scrollView.backgroundDecoration = gestureDecoration;
        scrollView.invalidate();
        // Computed once here and marked true; createAppBarState recomputes it with false on
        // each call.
        topStyle = new StartPage.Config.AppBarState(computeTopStyle(), true);
        recyclerView.addItemDecoration(gestureDecoration);
        // The app bar's offset is a Float (its translation); the clip takes whole pixels.
        int scrollOffset = ((Number) tabManager.getTopOffsetState().get()).intValue();
        // Syncs the clip with the current offset at once, as the observer below does on each later
        // change. Equal values skip the redraw.
        if (scrollOffset != scrollView.clipTop) {
            scrollView.clipTop = scrollOffset;
            scrollView.invalidate();
        }
        topOffsetObserver = offset -> {
            if (((Number) offset).intValue() != scrollView.clipTop) {
                scrollView.clipTop = ((Number) offset).intValue();
                scrollView.invalidate();
            }
        };
        // Tied to the activity, which outlives the page; onDestroy removes it.
        tabManager.getTopOffsetState().observe(browserActivity, topOffsetObserver);
        // One policy instance is shared by the favorites factory and the promo delegate.
        FeedOrderPolicy feedLimitPolicy = new FeedOrderPolicy();
        ValueLiveData contextualLoading = new ValueLiveData<>();
        DateFormatter2 dateFormatter = new DateFormatter2(1);
        favoritesController = new FavoritesFeedItemFactory(scrollView, feedLimitPolicy, newsDataSource, settings, lruCache, dateFormatter);
        feedSection = new VpnPromoBannerDelegate(PromoController.from(browserActivity), feedLimitPolicy, browserActivity.fragmentHostProvider.get(), new ActionForwarder2(browserEventSink), contextualLoading, new ActionCallback3(this));
        // Needs both factories and flags already set. It adds favorites and, if allowed, the promo
        // to the adapter.
        updateSections();
        flags.vpnState.connecting.observeForever(callback);
        speedDial = new IncognitoPrivacyDelegate();
        feedAdapter.addFactory(speedDial);
        recyclerView.getContext();
        // Vertical orientation (1), not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> onLayoutChanged());
        // With no item animator, the notifyItemChanged in onSettingChanged rebinds the privacy
        // note without a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(feedAdapter);
        scrollView.scrollListeners.add(new ScrollDispatcher(this, 1));
        layoutHelper = new InsetCalculator(recyclerView);
        int topInset = layoutHelper.getTopInset();
        BackgroundDecoration decoration = gestureDecoration;
        // A relayout is requested only when the inset actually changes; onLayoutChanged follows
        // the same rule.
        if (decoration.topInset != topInset) {
            decoration.topInset = topInset;
            recyclerView.invalidateItemDecorations();
        }
        // The root's top inset is followed once the inset helper exists (the first value comes at once).
        view.systemTopInset.observeForever(inset -> onLayoutChanged());
        OperaPageRootView pageRoot = view;
        // Makes the root draw its top bar. It invalidates and notifies the insets host only when
        // the flag actually changes.
        if (true != pageRoot.drawTopBar) {
            pageRoot.drawTopBar = true;
            pageRoot.invalidate();
            ViewTracker hook = pageRoot.insetsHost;
            if (hook != null) {
                hook.onChange.run();
            }
        }
        OperaPageRootView coloredRoot = view;
        Object lock = ColorCompat.LOCK;
        // Uses the same color resource as the decoration's gradient start, so the root's
        // background matches the top of the gradient.
        int backgroundColor = ColorCompat.Impl.getColor(coloredRoot.getContext(), R.color.incognito_start_page_bg_top);
        if (backgroundColor != coloredRoot.backgroundColor) {
            coloredRoot.backgroundColor = backgroundColor;
            coloredRoot.invalidate();
            ViewTracker hook = coloredRoot.insetsHost;
            if (hook != null) {
                hook.onChange.run();
            }
        }
        // Registered last and removed in onDestroy.
        settingsManager.addListener(this);
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final StartPage.Config.AppBarState createAppBarState() {
        return new StartPage.Config.AppBarState(computeTopStyle(), false);
    }

    @Override
    public final StartPage.Config.AppBarState getAppBarState() {
        // Returns the instance made in the constructor, which is not recomputed when the scroll
        // position or the setting changes.
        return topStyle;
    }

    @Override
    public final void onSettingChanged(String key) {
        // Only the speed dial switch changes the sections; every other key is ignored.
        if (!"speed_dial.enabled".equals(key)) {
            return;
        }
        updateSections();
        FeedRecyclerView adapter = feedAdapter;
        IncognitoPrivacyDelegate.PrivacyItem item = speedDial.item;
        // The privacy note is rebound: its layout follows its place after the new section set.
        adapter.notifyItemChanged(adapter.items.indexOf(item));
    }

    @Override
    public final CharSequence getTitle() {
        return context.getResources().getString(R.string.private_tab_start_page_title);
    }

    @Override
    public final int getToolbarHeight() {
        return tabManager.getHeight();
    }

    @Override
    public final int getTopPadding() {
        return 0;
    }

    @Override
    public final void onResume() {
        ActivateVisitor visitor = new ActivateVisitor(3);
        // Visits each ActivatableItem in the adapter to activate it; onPause does the reverse with
        // a deactivate visitor.
        feedAdapter.forEachOfType(ActivatableItem.class, visitor);
    }

    @Override
    public final void onLayoutChanged() {
        // invalidateItemDecorations requests a new layout, which fires the layout change listener
        // and so runs this method again. The equality check ends that cycle once the inset is
        // stable.
        int topInset = layoutHelper.getTopInset();
        BackgroundDecoration decoration = gestureDecoration;
        if (decoration.topInset != topInset) {
            decoration.topInset = topInset;
            recyclerView.invalidateItemDecorations();
        }
    }

    @Override
    public final void onPause() {
        DeactivateVisitor visitor = new DeactivateVisitor(4);
        feedAdapter.forEachOfType(ActivatableItem.class, visitor);
    }

    @Override
    public final void onDestroy() {
        // Removes the VPN and top offset observers first, then detaches the adapter. Detaching
        // removes and recycles the attached views, so the pool listener passes them to the adapter
        // before the pool is cleared and the adapter is destroyed.
        flags.vpnState.connecting.removeObserver(callback);
        tabManager.getTopOffsetState().removeObserver(topOffsetObserver);
        recyclerView.setAdapter(null);
        recycleListenerAdapter.clear();
        feedAdapter.onDestroy();
        settings.removeListener(this);
    }

    @Override
    public final void onHidden() {
        VisibilityEvent event = new VisibilityEvent(false);
        feedAdapter.onChanged(event);
    }

    @Override
    public final void restoreState(Parcelable parcelable) {
        // A ParcelableSparseArray restores adapter state from its R.id.adapter_state entry, then
        // restores the scroll hierarchy. If that entry is missing or of another type, the adapter
        // is reset with null instead.
        if (parcelable instanceof ParcelableSparseArray) {
            ParcelableSparseArray parcelableSparseArray = (ParcelableSparseArray) parcelable;
            Parcelable adapterState = parcelableSparseArray.get(R.id.adapter_state, null);
            if (adapterState != null) {
                feedAdapter.getClass();
                if (adapterState instanceof ParcelableSparseArray) {
                    feedAdapter.restoreState((ParcelableSparseArray) adapterState);
                } else {
                    feedAdapter.restoreState(null);
                }
            } else {
                feedAdapter.restoreState(null);
            }
            scrollView.restoreHierarchyState(parcelableSparseArray);
            return;
        }
        // Any other input, including null, resets the adapter and scrolls to the top.
        feedAdapter.restoreState(null);
        scrollView.scrollTo(0, 0);
    }

    @Override
    public final void restoreScrollState(Parcelable parcelable) {
    }

    @Override
    public final Parcelable saveState() {
        ParcelableSparseArray parcelableSparseArray = new ParcelableSparseArray();
        FeedScrollView feedScrollView = scrollView;
        feedScrollView.saveHierarchyState(parcelableSparseArray);
        // Written after the hierarchy state, so if a view in the scroll view used the
        // adapter_state id, this entry would replace that view's saved state.
        parcelableSparseArray.put(R.id.adapter_state, feedAdapter.saveState());
        return parcelableSparseArray;
    }

    @Override
    public final void onShown() {
        VisibilityEvent event = new VisibilityEvent(true);
        feedAdapter.onChanged(event);
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void resetScroll() {
        // The two containers scroll independently, so each is reset.
        scrollView.scrollTo(0, 0);
        recyclerView.scrollTo(0, 0);
    }

    @Override
    public final void onRefreshRequested() {
    }

    @Override
    public final void scrollToTop() {
        FeedScrollView feedScrollView = scrollView;
        feedScrollView.smoothScrollTo(0, 0, 250);
        recyclerView.smoothScrollBy(0, 0);
    }

    /**
     * Only a floating layout can give OPAQUE, and only while the scroll position is under the
     * threshold with speed dial on. With a threshold of 96px, scrollY 40 gives OPAQUE and scrollY
     * 120 gives TRANSPARENT.
     */
    public final TopBarStyle computeTopStyle() {
        boolean isOverlay = tabManager.usesFloatingLayout();
        TopBarStyle transparent = TopBarStyle.TRANSPARENT;
        if (!isOverlay) {
            return transparent;
        }
        boolean inTop = scrollView.getScrollY() < appBarThreshold;
        if (inTop && settings.isSpeedDialEnabled()) {
            transparent = TopBarStyle.OPAQUE;
        }
        return transparent;
    }

    /**
     * addFactoryIfMissing keeps repeated calls, such as those from onSettingChanged, from adding a
     * factory twice.
     */
    public final void updateSections() {
        boolean speedDialEnabled = settings.isSpeedDialEnabled();
        FeedRecyclerView adapter = feedAdapter;
        FavoritesFeedItemFactory favorites = favoritesController;
        VpnPromoBannerDelegate promo = feedSection;
        if (speedDialEnabled) {
            adapter.addFactoryIfMissing(favorites);
            // The promo appears only together with favorites and only while flags.shouldPrompt() allows
            // it; disabling speed dial removes both.
            if (flags.shouldPrompt()) {
                adapter.addFactoryIfMissing(promo);
            } else {
                adapter.removeFactory(promo);
            }
        } else {
            adapter.removeFactory(favorites);
            adapter.removeFactory(promo);
        }
    }
}
