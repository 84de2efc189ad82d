/*
 * Builds and runs the omnibox suggestion list: the constructor registers numbered providers with a
 * SuggestionManagerBridge, wires the RecyclerView with its adapter, swipe helper and prefetcher,
 * and observes the layout LiveData. UrlTextWatcher turns edits into calls to requestSuggestions
 * while the list shows; each call gives native code the query, a fresh request id and a
 * SuggestionUpdateCallback. show creates a new SuggestionOverlay that is handed a new
 * SuggestionActionHandler, and dismiss closes it. The handler's finish detaches the adapter,
 * clears overlay and opens the chosen suggestion by its type. Most entry points are gated by
 * isShowing, which needs a non-null overlay that is not closed.
 */
package unnamed;

import J.N;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.util.SparseBooleanArray;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.OmniBarButton;
import com.opera.android.bar.OmniBoxController;
import com.opera.android.bar.ButtonManager;
import com.opera.android.bar.ButtonState;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.browser.Tab;
import com.opera.android.browser.Tab2;
import com.opera.android.browser.TabManager;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.requests.RequestState;
import com.opera.android.search.SuggestionsContainer;
import com.opera.android.search.SuggestionsListWrapper;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SettingsUtils;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.suggestion.Suggestion;
import com.opera.android.suggestion.SuggestionManagerBridge;
import com.opera.android.utilities.ClipboardHelper;
import com.opera.android.utilities.MainThread;
import com.opera.android.widget.UrlFieldEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Drives the omnibox suggestion list. It is registered with the SearchEngineManager, so engine changes
 * re-run the current query while the list is open.
 */
public final class SuggestionsController implements SearchEngineManager.Listener {
    /** Slides the toolbar with the page scroll; null while none runs (CallbackDispatcher8 kind 2 snaps it back). */
    public ToolbarScrollAnimator scrollAnimator;

    /**
     * Its value is used as an LruCache2 holding a Boolean: applyLayout reads it to pick divider
     * specs, and the constructor observes it with a VisibilityObserver.
     */
    public final ImageFactory holder;
    public final ComponentActivity activity;
    /**
     * Passed to every SuggestionOverlay that show creates.
     */
    public final TaskExecutor barController;
    /**
     * Reached through omniBar for the edit controller, the bottom sheet and hide.
     */
    public final OmniBar.SearchSink barHost;
    public final BrowserEventSink navigator;
    public final UrlFieldEditText urlField;
    public final TabManager browserTabs;
    /**
     * Its requestState records the kind of suggestion used, and it opens the URL that finish
     * picks.
     */
    public final UrlLoader urlLoader;
    /**
     * The registry this controller joins as a listener; it also feeds the ActivityDetector behind
     * the recommendations provider.
     */
    public final SearchEngineManager eventSource;
    public final SuggestionsContainer container;
    public final FadingRecyclerView suggestionList;
    public final SuggestionsListWrapper listWrapper;
    public final SuggestionListAdapter suggestionsAdapter;
    /**
     * Holds the providers under int ids; its enabledProviders array is what
     * onProviderSettingChanged switches.
     */
    public final SuggestionManagerBridge suggestionBridge;
    /**
     * Registered both as a text watcher and as an input listener on urlField.
     */
    public final UrlTextWatcher textWatcher;
    public final ClipboardWatcher clipboardWatcher;
    public final TopSitesProvider topSitesProvider;
    public final SettingsManager settings;
    public final SwipeTouchHelper swipeHelper;
    public final SuggestionPrefetcher prefetcher;
    /**
     * mode 1 means the reversed list that grows from the bottom, with a surface fill and a bottom
     * margin; other modes get neither.
     */
    public final LiveData<SuggestionLayout> layoutLiveData;
    /**
     * Set by show and cleared by the handler's finish; dismiss sets closed first. isShowing needs
     * it non-null and not closed.
     */
    public SuggestionOverlay overlay;
    /**
     * The panel last reported by onItemUpdated, or null.
     */
    public SidebarPanel currentTarget;
    /**
     * Copied from the layout by applyLayout and passed to the next overlay that show creates, so a
     * change takes effect from the next show.
     */
    public boolean isAligned;
    /**
     * True while code writes into the URL field, so onTextChanged does not treat that write as a
     * new query.
     */
    public boolean isSettingText;
    /**
     * The applyLayout call deferred because the container was mid-layout; at most one is kept,
     * because a newer call removes the older one.
     */
    public Runnable pendingLayout;
    /** The suggestions popup of the tablet appbar, when one is shown; null otherwise. */
    public Popup popup;

    /**
     * Runs once, and the order is load-bearing: the adapter needs holder and the layout mode, the
     * clipboard and speed-dial providers are added after it, and the mode read here fixes the
     * reverse layout for the layout manager created below.
     */
    public SuggestionsController(Dispatcher2 taskExecutor, BrowserActivity browserActivity, SuggestionsContainer suggestions, OmniBar.SearchSink searchSink, UrlFieldEditText editText, UrlLoader loader, TabManager tabs, SuggestedSitesManager suggestedSites, SearchEngineManager registry, ProviderFlags providerFlags, SearchHistoryStore historyStore, ValueLiveData<SuggestionLayout> valueLiveData, BrowserEventSink browserEventSink, NewsDataSource newsSource) {
        this.barController = taskExecutor;
        this.activity = browserActivity;
        this.container = suggestions;
        this.listWrapper = suggestions.findViewById(R.id.suggestion_list_wrapper);
        FadingRecyclerView recyclerView = suggestions.findViewById(R.id.suggestion_list_main);
        this.suggestionList = recyclerView;
        // The style is applied only if the list has a padding helper; invalidate redraws it with
        // the new colours.
        ReaderHeader.Style style = new ReaderHeader.Style(R.attr.omniboxSuggestionsSideMarginLineColor, R.attr.omniboxSuggestionsSideMarginBackground);
        ReaderHeader paddingHelper = recyclerView.paddingHelper;
        if (paddingHelper != null) {
            paddingHelper.style = style;
            paddingHelper.update();
            paddingHelper.view.invalidate();
        }
        this.navigator = browserEventSink;
        this.layoutLiveData = valueLiveData;
        this.holder = new ImageFactory();
        // The "clipboard" service name returns a ClipboardManager, which the ClipboardWatcher
        // built below uses.
        ClipboardManager clipboardManager = (ClipboardManager) browserActivity.getSystemService("clipboard");
        this.barHost = searchSink;
        this.urlField = editText;
        this.eventSource = registry;
        this.urlLoader = loader;
        this.browserTabs = tabs;
        // Registration is what routes engine changes to onSearchEngineChanged.
        registry.listeners.add(this);
        this.suggestionBridge = new SuggestionManagerBridge();
        int flags = OperaApplication.FLAGS_NONE;
        this.settings = ((OperaApplication) browserActivity.getApplication()).getSettingsManager();
        // In place: SettingsChangeListener is the sync status observer and holds no such kind.
        SettingsUtils.observeSettings(browserActivity.getLifecycle(), this::onProviderSettingChanged, this.settings);
        BookmarkStorage bookmarks = (BookmarkStorage) AppServices.getBookmarks();
        FavoritesStore favoritesRepository = AppServices.getFavorites();
        // The remote settings entries are read by index below (0 to 7, each a value and a limit);
        // onSuggestionUpdated reads the same array again to build tiles for types 0 to 7.
        OmnibarSettings.State data = ((OmnibarSettings) ContentCache.getOrCreate(browserActivity, RemoteConfigType.OMNIBAR_SUGGESTION_SETTINGS, OmnibarSettings.factory)).get();
        final ImageFactory imageFactory = this.holder;
        OmnibarSettings.State.Entry[] entries = data.entries;
        // addProvider takes the provider, its id and whether it starts enabled; the id is the key
        // onProviderSettingChanged writes. Bookmarks get entries 2 and 3.
        this.suggestionBridge.addProvider(bookmarks.createProvider(entries[2].value, entries[2].limit, entries[3].value, entries[3].limit), 2, this.settings.getBooleanPref("enable_suggestion_provider_bookmarks"));
        // Provider 5 gets entries 0 and 1, and it starts with and follows the bookmarks setting.
        this.suggestionBridge.addProvider(new RankedSuggestionProvider(entries[0].value, entries[0].limit, entries[1].value, entries[1].limit), 5, this.settings.getBooleanPref("enable_suggestion_provider_bookmarks"));
        // Provider 6 gets entries 4 to 7 and follows the history setting.
        this.suggestionBridge.addProvider(new RankedSuggestionProvider(entries[4].value, entries[4].limit, entries[5].value, entries[5].limit, entries[6].value, entries[6].limit, entries[7].value, entries[7].limit), 6, this.settings.getBooleanPref("enable_suggestion_provider_history"));
        ActivityDetector activityDetector = new ActivityDetector(this.eventSource, 24);
        this.suggestionBridge.addProvider(new SuggestionContext(activityDetector, new RecommendationsListener(this)), 9, this.settings.getBooleanPref("enable_suggestion_provider_recommendations"));
        // Ids 3, 11 and 8 start enabled, and no settings key handled in onProviderSettingChanged
        // switches them; the same holds for ids 1 and 7 below.
        this.suggestionBridge.addProvider(new NativeBackedHolder(), 3, true);
        this.suggestionBridge.addProvider(new FlagProvider(providerFlags), 11, true);
        this.suggestionBridge.addProvider(new ResultsProvider(new CallbackAdapter7(this, 21), new ListenerRunnable(this, 24), historyStore), 8, true);
        // Reads the suggested sites and their status from the repository, and reports back into
        // this controller through a ResultHandler5.
        this.topSitesProvider = new TopSitesProvider(browserActivity.getApplicationContext(), this.settings, suggestedSites.repo.sites, suggestedSites.repo.status, new ResultHandler5(this, 3));
        // Read once: the reverse layout and the ScrollListener use this value, while later layout
        // changes go through applyLayout only.
        int i = valueLiveData.getValue().mode;
        FadingRecyclerView fadingRecyclerView = this.suggestionList;
        SuggestionListAdapter suggestionListAdapter = new SuggestionListAdapter(fadingRecyclerView, historyStore, this.settings, PackageInfoCache.forContext(fadingRecyclerView.getContext()), suggestedSites, this.navigator, newsSource, i, imageFactory);
        this.suggestionsAdapter = suggestionListAdapter;
        // Lets a single removed item mark the open overlay for refresh.
        suggestionListAdapter.registerAdapterDataObserver(new AdapterObserver());
        // The watcher is also provider 4, and show offers its copy-link suggestion through it.
        this.clipboardWatcher = new ClipboardWatcher(browserActivity, clipboardManager, new CallbackHolder(this));
        this.textWatcher = new UrlTextWatcher();
        // Added as both kinds of listener, so queryChanged is reached from onTextChanged and from
        // onCommit.
        editText.addTextChangedListener(this.textWatcher);
        editText.inputListeners.register(this.textWatcher);
        this.suggestionBridge.addProvider(this.clipboardWatcher, 4, this.settings.getBooleanPref("enable_suggestion_provider_clipboard"));
        this.suggestionBridge.addProvider(new SuggestionProvider(this, searchSink), 10, this.settings.getBooleanPref("enable_suggestion_provider_speeddials"));
        this.suggestionBridge.addProvider(new LocalProvider(browserActivity.getApplicationContext()), 1, true);
        this.suggestionBridge.addProvider(this.topSitesProvider, 7, true);
        // The swipe helper works over the adapter and is reset in each finish.
        this.swipeHelper = new SwipeTouchHelper(new SwipeHelper(browserActivity, this.suggestionsAdapter));
        this.swipeHelper.attachToRecyclerView(this.suggestionList);
        this.suggestionList.getContext();
        // 1 is LinearLayoutManager.VERTICAL; in mode 1 the layout is reversed so that items stack
        // from the bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.suggestionList.getContext(), 1, false);
        if (i == 1) {
            linearLayoutManager.setReverseLayout(true);
        }
        this.suggestionList.setLayoutManager(linearLayoutManager);
        this.suggestionList.addOnScrollListener(new ScrollListener(this, i, this.suggestionList));
        this.suggestionList.setOnTouchListener(new DragTouchListener(this.suggestionList, new ClickHandler3(this, 9)));
        SuggestionPrefetcher suggestionPrefetcher = new SuggestionPrefetcher(this.suggestionList, this.suggestionsAdapter);
        this.prefetcher = suggestionPrefetcher;
        // Starts the idle-time prefetch of view holders into the recycled view pool.
        suggestionPrefetcher.schedule();
        valueLiveData.observe(browserActivity, new LayoutObserver(this, suggestions));
        ((LruCache2) imageFactory.value).observe(browserActivity, new VisibilityObserver(this, valueLiveData, suggestions));
        // A theme change lays the list out again: its surface and divider colours come from the theme.
        ViewUtils.applyTheme(suggestions, view -> applyLayout(valueLiveData.getValue(), suggestions, this.listWrapper, this.suggestionList));
        // A click on the wrapper and its touch callback are each routed through small dispatch
        // objects bound to this controller or the adapter.
        this.listWrapper.setOnClickListener(new ViewClickHandler2(this, 10));
        this.listWrapper.touchCallback = new DispatchRunnable5(this.suggestionsAdapter, 25);
    }

    /**
     * A suggestion provider switched on or off in the settings is switched in the bridge too, under
     * the ids it was added with (bookmarks 2 and 5, clipboard 4, history 6, recommendations 9,
     * speed dials 10).
     */
    public final void onProviderSettingChanged(String key) {
        // The bridge's SparseBooleanArray is written in place; no provider is added or removed
        // here.
        SparseBooleanArray enabledProviders = this.suggestionBridge.enabledProviders;
        switch (key) {
            case "enable_suggestion_provider_bookmarks": {
                // One setting drives both bookmark-related ids, so it is read once and written to
                // both.
                boolean enabled = this.settings.getBooleanPref(key);
                enabledProviders.put(2, enabled);
                enabledProviders.put(5, enabled);
                return;
            }
            case "enable_suggestion_provider_clipboard":
                enabledProviders.put(4, this.settings.getBooleanPref(key));
                return;
            case "enable_suggestion_provider_history":
                enabledProviders.put(6, this.settings.getBooleanPref(key));
                return;
            case "enable_suggestion_provider_recommendations":
                enabledProviders.put(9, this.settings.getBooleanPref(key));
                return;
            case "enable_suggestion_provider_speeddials":
                enabledProviders.put(10, this.settings.getBooleanPref(key));
                return;
            default:
                return;
        }
    }

    /**
     * Acts only while the list shows: it withdraws the clipboard offer, cancels the pending query
     * and asks again with the field's current text so results follow the new engine; isCurrent is
     * not read.
     */
    @Override
    public final void onSearchEngineChanged(SuggestionSource engine, boolean isCurrent) {
        if (isShowing()) {
            if (isShowing()) {
                ClipboardWatcher clipboardWatcher2 = this.clipboardWatcher;
                clipboardWatcher2.offer(null);
                if (clipboardWatcher2.count > 5) {
                    clipboardWatcher2.setItem(null);
                }
                this.overlay.queryTracker.cancel();
            }
            requestSuggestions(this.urlField.getText().toString());
        }
    }

    @SuppressLint("RtlHardcoded")
    public final void applyLayout(SuggestionLayout suggestionLayout, SuggestionsContainer suggestionsContainer, ViewGroup listWrapper, FadingRecyclerView list) {
        DividerSpec color;
        // Only mode 1 gets the theme's surface colour; other modes get 0, which is transparent.
        this.container.setFillColor(suggestionLayout.mode == 1 ? ThemeColors.getSurfaceColors(this.container.getContext()).getDefaultColor() : 0);
        if (suggestionsContainer.isInLayout()) {
            // An older deferred call is removed first, so only the latest layout is applied.
            Runnable layoutTask = this.pendingLayout;
            if (layoutTask != null) {
                MainThread.removeCallbacks(layoutTask);
            }
            // Applied again once the container's layout pass is over (in place: no LayoutTask
            // class exists for this kind).
            Runnable layoutTask2 = () -> applyLayout(suggestionLayout, suggestionsContainer, listWrapper, list);
            this.pendingLayout = layoutTask2;
            MainThread.post(layoutTask2);
            return;
        }
        // Running now makes any still-posted deferred copy stale, so it is removed.
        Runnable layoutTask3 = this.pendingLayout;
        if (layoutTask3 != null) {
            MainThread.removeCallbacks(layoutTask3);
            this.pendingLayout = null;
        }
        this.isAligned = suggestionLayout.aligned;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listWrapper.getLayoutParams();
        layoutParams.width = suggestionLayout.width;
        layoutParams.height = suggestionLayout.height;
        layoutParams.leftMargin = suggestionLayout.leftMargin;
        // 51 is Gravity.TOP (48) | Gravity.LEFT (3), so leftMargin counts from the left edge even
        // in RTL; hence the RtlHardcoded suppression.
        layoutParams.gravity = 51;
        listWrapper.setLayoutParams(layoutParams);
        // Only WRAP_CONTENT is copied down to the list; any other height leaves the list's own
        // height as it was.
        if (suggestionLayout.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            ViewGroup.LayoutParams layoutParams2 = list.getLayoutParams();
            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            list.setLayoutParams(layoutParams2);
        }
        // -1 is MATCH_PARENT: the helper is on only at full width, and a full-height list does not
        // change size with its content.
        list.setHelperEnabled(suggestionLayout.width == -1);
        list.setHasFixedSize(suggestionLayout.height == -1);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) suggestionsContainer.getLayoutParams();
        marginLayoutParams.topMargin = suggestionLayout.topMargin;
        marginLayoutParams.bottomMargin = suggestionLayout.mode == 1 ? suggestionLayout.bottomMargin : 0;
        suggestionsContainer.setLayoutParams(marginLayoutParams);
        // A rounded outline and clipping are used only for a positive radius; otherwise the
        // outline follows the background and clipping is off.
        if (suggestionLayout.cornerRadius > 0) {
            listWrapper.setOutlineProvider(new RoundedOutlineProvider(suggestionLayout));
        } else {
            listWrapper.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
        listWrapper.setClipToOutline(suggestionLayout.cornerRadius > 0);
        suggestionsContainer.shadow.color = suggestionLayout.shadowColor;
        SuggestionsContainer.ShadowDrawable shadowDrawable = suggestionsContainer.shadow;
        shadowDrawable.radius = suggestionLayout.shadowRadius;
        shadowDrawable.spread = suggestionLayout.shadowSpread;
        // Set to cornerRadius, the same amount by which RoundedOutlineProvider raises the
        // outline's top.
        shadowDrawable.offsetY = suggestionLayout.cornerRadius;
        shadowDrawable.invalidateSelf();
        SuggestionListAdapter suggestionListAdapter = this.suggestionsAdapter;
        SuggestionListAdapter.DividerDecoration dividerDecoration = suggestionListAdapter.decoration;
        dividerDecoration.colorAttr = suggestionLayout.colorAttr;
        dividerDecoration.applyColor();
        // Reads the LiveData's current value. Mode 0 at full height gives (1, 2) when the cached
        // flag is false and (1, 0) when it is true; mode 0 at other heights gives (2, 0). Other
        // modes give (0, 1) when the flag is true and (2, 1) when it is false.
        if (this.layoutLiveData.getValue().mode == 0) {
            if (this.layoutLiveData.getValue().height == -1) {
                color = new DividerSpec(1, !((Boolean) ((LruCache2) this.holder.value).getValue()).booleanValue() ? 2 : 0);
            } else {
                color = new DividerSpec(2, 0);
            }
            SuggestionListAdapter.DividerDecoration dividerDecoration2 = suggestionListAdapter.decoration;
            // Decorations are invalidated only when the spec differs by equals, which avoids a
            // relayout when nothing changed.
            if (!dividerDecoration2.dividerColor.equals(color)) {
                dividerDecoration2.dividerColor = color;
                suggestionListAdapter.recyclerView.invalidateItemDecorations();
                return;
            }
            return;
        }
        if (((Boolean) ((LruCache2) this.holder.value).getValue()).booleanValue()) {
            color = new DividerSpec(0, 1);
        } else {
            color = new DividerSpec(2, 1);
        }
        SuggestionListAdapter.DividerDecoration dividerDecoration3 = suggestionListAdapter.decoration;
        if (!dividerDecoration3.dividerColor.equals(color)) {
            dividerDecoration3.dividerColor = color;
            suggestionListAdapter.recyclerView.invalidateItemDecorations();
        }
    }

    /**
     * Does nothing unless showing. The clipboard offer state is cleared, and the overlay is closed
     * once: closed is set first, so isShowing is already false for anything reset or finish calls
     * into. The handler's finish then clears overlay.
     */
    public final void dismiss() {
        if (isShowing()) {
            ClipboardWatcher clipboardWatcher = this.clipboardWatcher;
            if (clipboardWatcher.count > 5) {
                clipboardWatcher.pendingItem = null;
            }
            clipboardWatcher.lastShown = null;
            SuggestionOverlay suggestionOverlay = this.overlay;
            if (!suggestionOverlay.closed) {
                suggestionOverlay.closed = true;
                suggestionOverlay.reset();
                suggestionOverlay.queryTracker.cancel();
                ((SuggestionActionHandler) suggestionOverlay.handler).finish();
            }
        }
    }

    /** Shows the popup again: its view is made visible. Without a popup nothing happens. */
    public final void showPopup() {
        if (popup != null) {
            popup.view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null means never shown or already finished, and closed means dismissed; both count as not
     * showing.
     */
    public final boolean isShowing() {
        SuggestionOverlay suggestionOverlay = this.overlay;
        if (suggestionOverlay == null || suggestionOverlay.closed) {
            return false;
        }
        return true;
    }

    /**
     * When not showing, it retires any old overlay, offers a copy-link suggestion for a real page
     * URL, attaches the adapter, resets impression stats and creates a new overlay and handler.
     * Either way it then requests suggestions for the field's text, so calling it while showing
     * only refreshes the list.
     */
    public final void show() {
        if (!isShowing()) {
            SuggestionOverlay suggestionOverlay = this.overlay;
            // A leftover overlay is reset and its handler finished before it is replaced; that
            // handler's isFinished keeps hide and open from running twice.
            if (suggestionOverlay != null) {
                suggestionOverlay.reset();
                suggestionOverlay.state.selectionActive = false;
                ((SuggestionActionHandler) suggestionOverlay.handler).finish();
            }
            UrlFieldEditText urlField = this.urlField;
            String title = urlField.displayedUrl;
            // Offered only when the field has text and its displayed URL is not blank.
            if (!(TextUtils.isEmpty(urlField.getText()) || UrlUtils.isBlankUrl(title))) {
                ClipboardWatcher clipboardWatcher = this.clipboardWatcher;
                String label = clipboardWatcher.context.getString(R.string.suggestions_copy_link);
                // Type 14 is the "copy link" suggestion for the current page.
                clipboardWatcher.offer(new Suggestion(14, label, "", title, null, null, Integer.MAX_VALUE, "", 0, -1));
            }
            // The mirror of finish, which swaps in null: layout is unsuppressed and the adapter
            // attached, recycling the existing views.
            this.suggestionList.suppressLayout(false);
            this.suggestionList.swapAdapter(this.suggestionsAdapter, true);
            this.suggestionList.requestLayout();
            SuggestionListAdapter suggestionListAdapter = this.suggestionsAdapter;
            SuggestionActionHandler suggestionActionHandler = new SuggestionActionHandler();
            suggestionListAdapter.listener = suggestionActionHandler;
            SuggestionListAdapter.ImpressionState impressionState = suggestionListAdapter.stats;
            // Impressions are counted from scratch for each showing.
            impressionState.shown = false;
            impressionState.seenIds.clear();
            // The overlay takes isAligned as the last applyLayout left it.
            this.overlay = new SuggestionOverlay(this.barController, this.container, this.suggestionBridge, this.isAligned, suggestionActionHandler);
            // Recycled item views may still run animations from the last session; these are
            // stopped. Views still in transient state are reset, since RecyclerView does not
            // recycle such views.
            Iterator<RecyclerView.ViewHolder> it = suggestionListAdapter.getViewHolders().iterator();
            while (it.hasNext()) {
                View view = it.next().itemView;
                view.animate().cancel();
                view.clearAnimation();
                if (view.hasTransientState()) {
                    ViewUtils.visitViews(view, View.class, new CallbackHandler2(18)::reset);
                }
            }
            // No typed query has been sent in this session yet.
            this.textWatcher.isQueryPending = false;
        }
        requestSuggestions(this.urlField.getText().toString());
    }

    /**
     * Does nothing without an overlay. It makes the overlay visible, shows the omnibar's bottom
     * sheet and, if the overlay is offset, slides it to 0 over 150 ms starting from restoreY.
     */
    public final void animateIn() {
        SuggestionOverlay suggestionOverlay = this.overlay;
        if (suggestionOverlay == null) {
            return;
        }
        suggestionOverlay.view.setVisibility(View.VISIBLE);
        this.barHost.omniBar.bottomSheet.setShown(true);
        SuggestionOverlay.OverlayAnimation overlayAnimation = suggestionOverlay.animation;
        ViewPropertyAnimator interpolator = null;
        // offset is zeroed before animating, so a second call while already at 0 starts no new
        // slide.
        if (overlayAnimation.offset != 0) {
            overlayAnimation.offset = 0;
            overlayAnimation.view.animate().cancel();
            interpolator = overlayAnimation.view.animate().translationY(overlayAnimation.offset).setInterpolator(Interpolators.STANDARD);
            interpolator.setDuration(150);
        }
        if (interpolator != null) {
            // The view jumps to restoreY first, so the slide always starts from there.
            overlayAnimation.view.setTranslationY(overlayAnimation.restoreY);
            interpolator.start();
        }
    }

    /**
     * Without an active tab nothing is sent. Otherwise overlay must be live, since it is read
     * without a check; callers reach this from show or while isShowing holds. Each call bumps the
     * tracker's request id (for example 4 to 5) and passes that id to the callback along with the
     * query and whether the tab is secure.
     */
    public final void requestSuggestions(String query) {
        Tab2 activeTab = this.browserTabs.activeTab;
        if (activeTab != null) {
            SuggestionOverlay suggestionOverlay = this.overlay;
            boolean isSecure = activeTab.isSecure();
            // A new request takes the place of any refresh marked by AdapterObserver.
            suggestionOverlay.state.refreshPending = false;
            SuggestionController queryTracker = suggestionOverlay.queryTracker;
            int requestId = queryTracker.requestId + 1;
            queryTracker.requestId = requestId;
            N.MopJ6PdP(queryTracker.bridge.nativeBridge, query, isSecure, new SuggestionUpdateCallback(queryTracker, query, requestId));
        }
    }

    /**
     * Marks the open overlay for refresh only when exactly one item is removed; larger removals
     * and all other changes are ignored.
     */
    public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            if (itemCount != 1) {
                return;
            }
            SuggestionsController suggestionsController = SuggestionsController.this;
            if (suggestionsController.isShowing()) {
                suggestionsController.overlay.state.refreshPending = true;
            }
        }
    }

    /**
     * One is created per show. It receives list events, remembers a tapped suggestion and its
     * TileGrid, and performs the navigation in finish.
     */
    public final class SuggestionActionHandler implements SuggestionOverlay.OverlayListener, SuggestionListener {
        /**
         * Built only for tracked types; null otherwise, and stored in requestState when the
         * suggestion opens.
         */
        public TileGrid resultSet;
        /**
         * Set only by a tap; while null, finish hides the omnibar with true and opens nothing.
         */
        public Suggestion selectedSuggestion;
        public boolean isFinished;

        /**
         * Type 14 copies the link and withdraws the offer. A non-tap puts the suggestion's text
         * (or URL when there is no text) into the field with the cursor at the end, and records
         * the type without a grid. A tap remembers the suggestion, builds a grid for tracked types
         * and dismisses, after which finish opens it.
         */
        @Override
        public final void onSuggestionUpdated(Suggestion suggestion, boolean isTapGesture) {
            int type = suggestion.type;
            TileGrid tileGrid = null;
            SuggestionsController suggestionsController = SuggestionsController.this;
            if (type == 14) {
                ClipboardHelper.copyText(suggestionsController.activity, suggestion.resolveUrl(), false);
                suggestionsController.clipboardWatcher.offer(null);
                return;
            }
            if (!isTapGesture) {
                String text = suggestion.text;
                if (text == null) {
                    text = suggestion.resolveUrl();
                }
                OmniBoxController omniBoxController = suggestionsController.barHost.omniBar.controller;
                omniBoxController.ensureStateCopy();
                UrlFieldEditText editText = omniBoxController.urlField;
                editText.replaceText(text, text, 2, 0);
                if (editText.isFocused()) {
                    Selection.setSelection(editText.getText(), editText.length());
                }
                RequestState requestState = suggestionsController.urlLoader.requestState;
                // requestState is written only when not blocked; kind and grid are cleared, then
                // the kind is set.
                if (requestState.isNotBlocked()) {
                    requestState.kind = null;
                    requestState.tileGrid = null;
                    requestState.active = false;
                    requestState.kind = type;
                    requestState.tileGrid = null;
                }
                return;
            }
            this.selectedSuggestion = suggestion;
            SuggestionListAdapter adapter = suggestionsController.suggestionsAdapter;
            UrlFieldEditText editText = suggestionsController.urlField;
            int length = editText.getText().length();
            InlineAutocomplete autocomplete = editText.autocomplete;
            // Length of the text the user typed, without the inline completion.
            int inputLength = length - (autocomplete == null ? 0 : autocomplete.completion.suffix.length());
            boolean tracked;
            // Tracked types are 0 to 8, 11, 18 and 19; for example, type 9 leaves tileGrid null.
            if (type != 11 && type != 18 && type != 19) {
                tracked = type >= 0 && type <= 8;
            } else {
                tracked = true;
            }
            if (tracked) {
                ArrayList<TileGrid.Tile> tiles = new ArrayList<>();
                OmnibarSettings.State data = ((OmnibarSettings) ContentCache.getOrCreate(adapter.recyclerView.getContext(), RemoteConfigType.OMNIBAR_SUGGESTION_SETTINGS, OmnibarSettings.factory)).get();
                int selectedIndex = -1;
                int index = 0;
                // After the selected tile, five more are recorded and then the loop stops. If the
                // selection is found at index 2, tiles 3 to 7 count remaining down from 5 to 0, so
                // tiles 0 to 7 are kept.
                int remaining = 5;
                for (SuggestionListAdapter.SuggestionItem item : adapter.items) {
                    if (!(item instanceof SuggestionListAdapter.SuggestionEntryItem)) {
                        continue;
                    }
                    Suggestion itemSuggestion = ((SuggestionListAdapter.SuggestionEntryItem) item).suggestion;
                    int itemType = itemSuggestion.type;
                    // Only types 0 to 7 have settings entries; other items are skipped and take no
                    // index, so index counts recorded tiles, not list rows.
                    OmnibarSettings.State.Entry entry = itemType >= 0 && itemType <= 7 ? data.entries[itemType] : null;
                    if (entry == null) {
                        continue;
                    }
                    tiles.add(new TileGrid.Tile(RequestState.toRequestKind(itemType), itemSuggestion.relevance, entry.value, entry.limit, index));
                    // Once the selected suggestion is found, only a few more tiles are recorded.
                    if (selectedIndex >= 0) {
                        remaining--;
                    }
                    if (remaining <= 0) {
                        break;
                    }
                    // The check comes after the decrement, so the selected tile itself does not
                    // use up remaining. A selection of type 8 never matches a tile, which leaves
                    // -1 and keeps every qualifying tile.
                    if (itemSuggestion.equals(suggestion)) {
                        selectedIndex = index;
                    }
                    index++;
                }
                tileGrid = new TileGrid(inputLength, selectedIndex, tiles);
            }
            this.resultSet = tileGrid;
            // Dismissing ends in finish, which opens selectedSuggestion.
            suggestionsController.dismiss();
        }

        /**
         * The detach part runs on every call; the hide-and-open part runs once per handler. It
         * records the type and grid, then opens the URL by type: most types use UrlLoader.open
         * with the Typed router, 8, 11 and 19 use loadUrl, 10 runs a search, 16 tries an external
         * app, 18 uses the activity navigator, and other types only hide.
         */
        public final void finish() {
            SuggestionsController.this.suggestionList.suppressLayout(false);
            SuggestionsController.this.suggestionList.swapAdapter(null, true);
            SuggestionsController.this.suggestionList.requestLayout();
            SuggestionsController.this.swipeHelper.reset();
            SuggestionsController.this.overlay = null;
            if (!this.isFinished) {
                boolean z = true;
                this.isFinished = true;
                if (this.selectedSuggestion != null) {
                    z = false;
                }
                // Passes true when nothing was picked.
                SuggestionsController.this.barHost.omniBar.hide(z);
                Suggestion suggestion = this.selectedSuggestion;
                if (suggestion != null) {
                    String resolveUrl = suggestion.resolveUrl();
                    TileGrid tileGrid = this.resultSet;
                    UrlLoader urlLoader = SuggestionsController.this.urlLoader;
                    RequestState requestState = urlLoader.requestState;
                    boolean isNotBlocked = requestState.isNotBlocked();
                    int type = suggestion.type;
                    if (isNotBlocked) {
                        requestState.kind = null;
                        requestState.tileGrid = null;
                        requestState.active = false;
                        requestState.kind = type;
                        requestState.tileGrid = tileGrid;
                    }
                    DeepLinkRouter deepLinkRouter = DeepLinkRouter.Typed;
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 9:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 17:
                            UrlLoader.open(resolveUrl, deepLinkRouter, true);
                            return;
                        case 8:
                            SuggestionsController.this.navigator.onXhrStart();
                            urlLoader.loadUrl(resolveUrl);
                            return;
                        case 10:
                            // A type 10 suggestion with no URL loads its title text instead.
                            if (resolveUrl.isEmpty()) {
                                SuggestionsController.this.navigator.onXhrStart();
                                urlLoader.loadUrl(this.selectedSuggestion.title);
                                return;
                            }
                            SuggestionsController.this.navigator.onXhrStart();
                            UrlLoader.open(resolveUrl, DeepLinkRouter.SearchQuery, true);
                            return;
                        case 11:
                            urlLoader.loadUrl(resolveUrl);
                            return;
                        case 16:
                            // Query parameters are added with addUtmParams and the intent is
                            // limited to one app package. If that app is missing, the plain URL
                            // opens in the browser instead. The tagged URL is recorded only when a
                            // tab is active.
                            Uri addUtmParams = UrlUtils.addUtmParams(Uri.parse(resolveUrl), "label", "obs_app");
                            Intent intent = new Intent("android.intent.action.VIEW", addUtmParams);
                            intent.setPackage("com.booking");
                            intent.putExtra("com.opera.android.extra.DO_NOT_INTERCEPT", true);
                            try {
                                SuggestionsController.this.activity.startActivity(intent);
                                Tab activeTab2 = SuggestionsController.this.browserTabs.activeTab;
                                if (activeTab2 != null) {
                                    urlLoader.requestState.recordNavigation(activeTab2, addUtmParams.toString());
                                    return;
                                }
                                return;
                            } catch (ActivityNotFoundException unused) {
                                UrlLoader.open(resolveUrl, deepLinkRouter, true);
                                return;
                            }
                        case 18:
                            SuggestionsController.this.navigator.onJsDone();
                            TabMode startPageRecommendedSites = TabMode.SAME_AS_LAST_ACTIVE;
                            urlLoader.activityNavigator.openUrl(resolveUrl, 2, false, startPageRecommendedSites, true);
                            return;
                        case 19:
                            SuggestionsController.this.navigator.onWaitStart();
                            urlLoader.loadUrl(resolveUrl);
                            return;
                        default:
                            return;
                    }
                }
            }
        }

        /**
         * The adapter decides whether anything changed; only then is the bottom sheet told whether
         * the list is now empty. Returns the adapter's answer.
         */
        @Override
        public final boolean updateSuggestions(String query, List<Suggestion> suggestions) {
            boolean updated = SuggestionsController.this.suggestionsAdapter.updateSuggestions(query, suggestions);
            if (updated) {
                boolean empty = SuggestionsController.this.suggestionsAdapter.getItemCount() == 0;
                SuggestionsController.this.barHost.omniBar.bottomSheet.onBottomChanged(empty);
            }
            return updated;
        }

        /**
         * Shows the focused panel in the omnibar: flag 16384 stays set while a panel controller
         * exists, and the NAVIGATED_SUGGESTION button shows either a loaded site icon (when url
         * and title are known) or the fallback resource. With keyClick it also fills the field,
         * with isSettingText set so that no new query starts.
         */
        @Override
        public final void onItemUpdated(final SidebarPanel sidebarPanel, boolean keyClick) {
            SuggestionsController.this.currentTarget = sidebarPanel;
            final OmniBar.SearchSink barHost = SuggestionsController.this.barHost;
            PanelController panelController = sidebarPanel != null ? sidebarPanel.getPanelController() : null;
            OmniBoxController omniBoxController = barHost.omniBar.controller;
            omniBoxController.ensureStateCopy();
            // Read before the flag is set, so the icon is cleared only when moving from no panel
            // to a panel; between panels the old icon stays until the new one loads.
            boolean hasFlag = omniBoxController.state.hasFlag(16384L);
            omniBoxController.setFlag(16384L, panelController != null);
            if (panelController != null) {
                final Context context = omniBoxController.urlField.getContext();
                final ButtonManager buttonManager = omniBoxController.buttonManager;
                if (panelController.url == null || panelController.title == null) {
                    // A fallbackRes of 0 leaves the button untouched; an unloadable drawable falls
                    // back to fallbackIcon.
                    if (panelController.fallbackRes != 0) {
                        Drawable drawable = DrawableUtils2.getDrawable(context, panelController.fallbackRes);
                        ButtonState buttonState = buttonManager.buttons.get(OmniBarButton.Type.NAVIGATED_SUGGESTION);
                        if (drawable == null) {
                            drawable = buttonManager.fallbackIcon;
                        }
                        buttonState.tintAttr = R.attr.omniboxIconTint;
                        buttonState.tintMode = 0;
                        buttonState.icon = drawable;
                        buttonState.apply(buttonManager.host);
                    }
                } else {
                    if (!hasFlag) {
                        buttonManager.setIcon(null);
                    }
                    SiteIcons.loadIconInto(context, panelController.iconRes, panelController.title, panelController.url, new CallbackDispatcher(buttonManager, 5));
                }
            }
            if (keyClick) {
                // The target's view is scrolled into view and its panel id written into the field.
                if (SuggestionsController.this.currentTarget != null) {
                    ensureVisible(SuggestionsController.this.currentTarget.getView());
                    SuggestionsController.this.isSettingText = true;
                    String panelId = SuggestionsController.this.currentTarget.getPanelId();
                    OmniBoxController controller = barHost.omniBar.controller;
                    controller.ensureStateCopy();
                    UrlFieldEditText editText = controller.urlField;
                    editText.replaceText(panelId, panelId, 2, 0);
                    if (editText.isFocused()) {
                        Selection.setSelection(editText.getText(), editText.length());
                    }
                    SuggestionsController.this.isSettingText = false;
                    return;
                }
                // With no target, the field gets back the last typed query.
                SuggestionsController.this.isSettingText = true;
                String text = SuggestionsController.this.textWatcher.lastQuery;
                OmniBoxController controller = barHost.omniBar.controller;
                controller.ensureStateCopy();
                UrlFieldEditText editText = controller.urlField;
                editText.replaceText(text, text, 2, 0);
                if (editText.isFocused()) {
                    Selection.setSelection(editText.getText(), editText.length());
                }
                SuggestionsController.this.isSettingText = false;
            }
        }

        /**
         * Asks the parents to bring the whole view on screen; a view with no size yet is retried
         * through a global layout callback.
         */
        public final void ensureVisible(View view) {
            final Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            if (!rect.isEmpty()) {
                view.requestRectangleOnScreen(rect);
                return;
            }
            // Not laid out yet; retry once it has a size.
            ViewUtils.addGlobalLayoutCallback(view, new TaggedCallback(this, 6, view));
        }
    }

    /**
     * Turns field edits into queries: onTextChanged (unless isSettingText) and onCommit both feed
     * queryChanged. It also routes arrow and tab keys to list navigation, and opens the list on an
     * arrow key while hidden.
     */
    public final class UrlTextWatcher implements UrlFieldEditText.Listener {
        /**
         * Updated even while hidden, so typing the same text again later sends no request.
         */
        public String lastQuery = "";
        /**
         * Set when a typed query is sent; cleared by show and when focus is gained.
         */
        public boolean isQueryPending;

        @Override
        public final void onEditCancel() {
        }

        @Override
        public final void onEditEnd() {
        }

        @Override
        public final void onStartEditing() {
        }

        /**
         * Uses the IME composition when there is one. A request goes out only when the text
         * differs from lastQuery and the list is showing; "ab" followed by "ab" sends nothing.
         */
        public final void queryChanged(CharSequence charSequence) {
            SuggestionsController suggestionsController = SuggestionsController.this;
            String charSequence2 = (suggestionsController.urlField.hasComposition() ? suggestionsController.urlField.getComposition() : charSequence).toString();
            if (!this.lastQuery.equals(charSequence2)) {
                this.lastQuery = charSequence2;
                if (suggestionsController.isShowing()) {
                    this.isQueryPending = true;
                    ClipboardWatcher clipboardWatcher = suggestionsController.clipboardWatcher;
                    if (clipboardWatcher.count > 5) {
                        clipboardWatcher.pendingItem = null;
                    }
                    clipboardWatcher.lastShown = null;
                    suggestionsController.requestSuggestions(charSequence2);
                }
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence text, int start, int before, int count) {
            if (!SuggestionsController.this.isSettingText) {
                queryChanged(text);
            }
        }

        @Override
        public final void onCommit() {
            // A commit ends composing, so the composition is compared as the new query.
            queryChanged(SuggestionsController.this.urlField.getComposition());
        }

        @Override
        public final void onFocusChanged(boolean focused) {
            if (focused) {
                this.isQueryPending = false;
            }
        }

        @Override
        public final void onWindowFocusChanged(boolean hasFocus) {
            // From Android 10 an app can read the clipboard only while focused, so the clip is
            // checked again when window focus returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasFocus) {
                SuggestionsController.this.clipboardWatcher.onPrimaryClipChanged();
            }
        }

        /**
         * Only the down action moves focus. The move is posted to the field's queue, so it runs
         * after the current key event is handled.
         */
        public final void handleKeyNavigation(int action, FocusDirection direction) {
            if (action == KeyEvent.ACTION_DOWN) {
                SuggestionsController.this.urlField.post(new TaskRunnable3(SuggestionsController.this, 7, direction));
            }
        }

        /**
         * While the overlay is visible, up, down and tab move focus (Up, Down, Forward) under the
         * first action check, and tab under the second moves Back; true consumes the key. While
         * hidden, up or down under the first check shows the list and slides it in.
         */
        @Override
        public final boolean onKeyEvent(int keyCode, KeyEvent keyEvent) {
            boolean overlayVisible = SuggestionsController.this.overlay != null && SuggestionsController.this.overlay.view.getVisibility() == View.VISIBLE;
            if (overlayVisible) {
                if (!KeyEventUtils.matchesAction(0, keyEvent)) {
                    if (KeyEventUtils.matchesAction(4, keyEvent) && keyCode == KeyEvent.KEYCODE_TAB) {
                        handleKeyNavigation(keyEvent.getAction(), FocusDirection.Back);
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    handleKeyNavigation(keyEvent.getAction(), FocusDirection.Up);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    handleKeyNavigation(keyEvent.getAction(), FocusDirection.Down);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_TAB) {
                    handleKeyNavigation(keyEvent.getAction(), FocusDirection.Forward);
                    return true;
                }
                return false;
            } else if (!KeyEventUtils.matchesAction(0, keyEvent) || (keyCode != KeyEvent.KEYCODE_DPAD_UP && keyCode != KeyEvent.KEYCODE_DPAD_DOWN)) {
                return false;
            } else {
                SuggestionsController.this.show();
                SuggestionsController.this.animateIn();
                return true;
            }
        }

        @Override
        public final void onDismissRequested() {
            if (SuggestionsController.this.overlay != null) {
                SuggestionsController.this.dismiss();
            }
        }
    }

    /**
     * Closes the soft keyboard when the user starts dragging the list, so the list can use the
     * whole height. mode is the layout mode the list was set up with (1: reversed, from the bottom).
     */
    public static final class ScrollListener extends RecyclerView.OnScrollListener {
        public final SuggestionsController controller;
        public final RecyclerView list;

        public ScrollListener(SuggestionsController controller, int mode, RecyclerView list) {
            this.controller = controller;
            this.list = list;
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Settling and idle states are ignored, so only a drag by the user closes the
            // keyboard.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && this.controller.urlField.hasFocus()) {
                ViewUtils.hideKeyboard(this.controller.urlField);
            }
        }
    }

    /**
     * Builds up to 20 view holders ahead of time on an idle queue, one per run, and puts them in
     * the list's recycled view pool. A run does nothing, and posts nothing further, while the
     * adapter has items. A swipeable holder is held in preloadedHolder and detached on later runs
     * until it is no longer swipeable; no new holder is made meanwhile.
     */
    public static final class SuggestionPrefetcher implements Runnable {
        public final RecyclerView recyclerView;
        public final SuggestionListAdapter adapter;
        public final int[] viewTypes = new int[20];
        public int preloadedCount;
        public SuggestionListAdapter.SuggestionViewHolder preloadedHolder;

        public SuggestionPrefetcher(FadingRecyclerView suggestionList, SuggestionListAdapter suggestionsAdapter) {
            this.recyclerView = suggestionList;
            this.adapter = suggestionsAdapter;
            // First holder of view type 2, second of type 1, the rest of type 0.
            for (int i = 0; i < this.viewTypes.length; i++) {
                this.viewTypes[i] = i != 0 ? i != 1 ? 0 : 1 : 2;
            }
        }

        public final void schedule() {
            // Keeps posting while fewer than 20 holders are made or one is still held; at a count
            // of 20 with none held it stops.
            if (this.preloadedCount < this.viewTypes.length || this.preloadedHolder != null) {
                // A delay of 0 on the idle queue means the next run waits for idle time, not for a
                // fixed time.
                IdleRunnableQueue.Holder.INSTANCE.postDelayed(this, 0L);
            }
        }

        @Override
        public final void run() {
            // Only prefetch while the list is still empty.
            if (this.adapter.getItemCount() != 0) {
                return;
            }
            SuggestionListAdapter.SuggestionViewHolder suggestionViewHolder2 = this.preloadedHolder;
            if (suggestionViewHolder2 != null) {
                if (suggestionViewHolder2.isSwipeable()) {
                    this.preloadedHolder.onDetached();
                }
                if (!this.preloadedHolder.isSwipeable()) {
                    this.preloadedHolder = null;
                }
                schedule();
                return;
            }
            RecyclerView.RecycledViewPool recycledViews = this.recyclerView.getRecycledViewPool();
            // preloadedCount picks the view type; schedule posts only while it is below 20 or a
            // holder is held, and the held-holder branch returns before this line.
            SuggestionListAdapter.SuggestionViewHolder suggestionViewHolder = (SuggestionListAdapter.SuggestionViewHolder) this.adapter.createViewHolder(this.recyclerView, this.viewTypes[this.preloadedCount]);
            recycledViews.putRecycledView(suggestionViewHolder);
            if (suggestionViewHolder.isSwipeable()) {
                this.preloadedHolder = suggestionViewHolder;
            }
            this.preloadedCount++;
            schedule();
        }
    }

    /** The suggestions host as ResultsProvider's check reads it: its model is the list's visibility. */
    public final Host host = new Host();

    public final class Host {
        /**
         * A method reference, so each read evaluates isShowing afresh rather than keeping a
         * snapshot.
         */
        public final com.opera.android.bar.VisibilityTracker.Observer model = SuggestionsController.this::isShowing;
    }
}
