/*
 * Drives the sponsored favorites row. A SuggestionsLoader's live data feeds a SuggestionsModel,
 * which SponsoredAdapter shows in a RecyclerView laid out by the start page grid manager, with a
 * header above it. setActive attaches or detaches every observer at once and, through
 * syncSuggestions, caps the model at the grid's column count, or empties it when inactive. Adapter
 * and scroll changes are merged into one posted task that hands the visible range to
 * SponsoredFavoriteHandler, which reports each newly seen non-enabled sponsored item once and
 * requests its impression URL. Lifecycle callbacks load on start, clear the reported set on stop
 * and cancel the loader's pending task on pause.
 */
package com.opera.android.favorites;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableList;
import com.opera.android.feed.FeedScrollView;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.MainThread;

import unnamed.CacheKey3;
import unnamed.CancelableTask;
import unnamed.Consumer3;
import unnamed.GridLayoutBase;
import unnamed.FavoriteItemStyle;
import unnamed.HttpRequest;
import unnamed.GridLayoutConfig;
import unnamed.StartPageLayoutHolder;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MultiCallback;
import unnamed.NewsDataSource;
import unnamed.NewsFeedUtils;
import unnamed.NonNullLiveData;
import unnamed.SitesListener;
import unnamed.SponsoredFavoriteItem;
import unnamed.SponsoredStore;
import unnamed.SuggestionsLoader;
import unnamed.SuggestionsModel;
import unnamed.Provider4;
import unnamed.SupplierTask2;
import unnamed.SwitchCallback;
import unnamed.ValueLiveData;
import unnamed.ViewTaskRunnable;
import unnamed.ViewUtils;

public final class SponsoredFavoritesUiController implements FavoritesLayout.Listener {
    /**
     * Receives loader lists and uses pendingState to apply them now or hold them. After a non-null
     * list is applied, the state becomes 3 if hasRemote is set and 0 otherwise, unless it is
     * already 3. Example: in state 1 a list is applied and the state becomes 0. The next list only
     * sets pendingUpdate. setPendingState(2) then applies liveData's current value, and the state
     * goes back to 0.
     */
    public static final class DataObserver implements Consumer3 {
        public final Provider4<Integer> integerSource;
        public final SuggestionsModel suggestionsModel;
        public final LiveData<ImmutableList<CacheKey3>> liveData;

        /**
         * Set when a list arrives while pendingState is 0; cleared when a non-null list is
         * applied.
         */
        public boolean pendingUpdate;
        public boolean hasRemote;

        /** While this is 0, incoming items are held back until the state changes. */
        public int pendingState = 1;

        public DataObserver(ValueLiveData liveData,
                            SupplierTask2 integerSource, SuggestionsModel suggestionsModel) {
            this.liveData = liveData;
            this.integerSource = integerSource;
            this.suggestionsModel = suggestionsModel;
        }

        /**
         * A request for state 1, or for the current state, changes nothing.
         */
        public final void setPendingState(int state) {
            final int oldPendingState = pendingState;
            if (state == oldPendingState) {
                return;
            }

            if (state != 1) {
                // States 2 and 3 can only be entered from state 0
                if ((state == 2 || state == 3) && oldPendingState != 0) {
                    return;
                }
                pendingState = state;
                // Replays the live data's latest value, because accept keeps only the flag and not
                // the held list.
                if ((state == 1 || state == 2 || state == 3) && pendingUpdate) {
                    updateItems(liveData.getValue());
                }
            }
        }

        @Override
        public final void accept(Object o) {
            ImmutableList<CacheKey3> items = (ImmutableList<CacheKey3>) o;
            if (pendingState != 0) {
                updateItems(items);
            } else {
                pendingUpdate = true;
            }
        }

        /**
         * A null list is shown as placeholder entries; a non-null list replaces the model's items
         * and updates pendingState.
         */
        public final void updateItems(ImmutableList<CacheKey3> items) {
            final SuggestionsModel model = this.suggestionsModel;
            if (items == null) {
                final Provider4<Integer> integer = this.integerSource;
                // Example: the supplier gives 6 and model.limit is 4, so 4 placeholders are made.
                // A null from the supplier falls back to model.limit. With model.limit 0, as when
                // inactive, none are made.
                Integer limit = integer.get();
                if (limit == null) {
                    limit = model.limit;
                }
                // Pad with placeholder
                final ImmutableList.Builder<CacheKey3> builder = new ImmutableList.Builder<>();
                for (int i = 0, end = Math.min(limit, model.limit); i < end; ++i) {
                    builder.add(new CacheKey3(true, "", NewsFeedUtils.concatInt(/* dummy URL */ "https://www.sponsored.example?", i), "", null));
                }
                model.replaceAll(builder.build());
            } else {
                this.pendingUpdate = false;
                if (this.pendingState != 3) {
                    this.pendingState = this.hasRemote ? 3 : 0;
                }
                model.replaceAll(items);
            }
        }
    }

    public final class VisibilityObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onItemRangeInserted(int start, int count) {
            updateVisibility();
        }

        @Override
        public final void onItemRangeRemoved(int start, int count) {
            updateVisibility();
        }

        @Override
        public final void onChanged() {
            updateVisibility();
        }
    }

    /**
     * Turns every scroll move and adapter change into at most one queued main-thread run.
     * scheduled stays true from posting until run finishes, so a burst of events costs one
     * visible-range update.
     */
    public final class ScrollObserver extends RecyclerView.AdapterDataObserver implements NestedScrollView.OnScrollChangeListener, Runnable {
        public boolean scheduled;

        @Override
        public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Calls with no movement on either axis are ignored.
            if (scrollX != oldScrollX || scrollY != oldScrollY) {
                scheduleUpdate();
            }
        }

        @Override
        public final void onChanged() {
            scheduleUpdate();
        }
        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            scheduleUpdate();
        }
        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            scheduleUpdate();
        }
        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            scheduleUpdate();
        }
        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            scheduleUpdate();
        }
        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            scheduleUpdate();
        }

        public final void scheduleUpdate() {
            if (active && !scheduled) {
                scheduled = true;
                MainThread.post(this);
            }
        }

        @Override
        public final void run() {
            // Checked again at run time because the state may have changed since posting.
            // scheduled is cleared either way, so later events can post again.
            if (started && active) {
                sponsoredFavoriteHandler.updateVisibleRange(recyclerView, layoutManager);
            }
            scheduled = false;
        }
    }

    /**
     * Registered with the lifecycle only while the controller is active, through setActive.
     */
    public class ActivityLifecycleObserver implements SitesListener {

        public Lifecycle lifecycle;

        public ActivityLifecycleObserver(LifecycleRegistry lifecycle) {
            this.lifecycle = lifecycle;
        }

        @Override
        public final void onStart(LifecycleOwner owner) {
            loader.load();
        }

        @Override
        public final void onStop(LifecycleOwner owner) {
            // Clearing reportedSet lets items seen after the next start be reported again.
            sponsoredFavoriteHandler.clear();
            sponsoredFavoriteHandler.sponsoredStore.reportedSet.clear();
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            // Once the reference is dropped, setActive no longer adds or removes this observer.
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
                lifecycle = null;
            }
        }

        @Override
        public final void onResume(LifecycleOwner owner) {
            if (started) {
                scrollObserver.scheduleUpdate();
            }
        }

        @Override
        public final void onPause(LifecycleOwner owner) {
            final SuggestionsLoader loader = SponsoredFavoritesUiController.this.loader;
            // Cancels without interrupting the task and forgets it in the loader.
            CancelableTask<Void, Void> task = loader.pendingTask;
            if (task != null) {
                task.cancel(false);
                loader.pendingTask = null;
            }
        }
    }

    public final RecyclerView recyclerView;
    public final FavoritesLayout config;
    public final SuggestedFavoritesHeader header;
    public final FeedScrollView feedScrollView;

    public final GridLayoutBase layoutManager;
    public final SponsoredAdapter adapter;
    public final SuggestionsLoader loader;
    public final SuggestionsModel suggestions = new SuggestionsModel();
    public final DataObserver dataObserver;
    public final VisibilityObserver visibilityObserver = new VisibilityObserver();
    public final ScrollObserver scrollObserver = new ScrollObserver();
    public final SponsoredFavoriteHandler sponsoredFavoriteHandler;
    public final SwitchCallback layoutListener = new SwitchCallback(this, 1);
    public final ActivityLifecycleObserver lifecycleObserver;
    public final NonNullLiveData<FavoriteItemStyle> styleSource;
    public final MultiCallback refreshListener = new MultiCallback(this, 2);

    /**
     * started gates the posted visible-range update and the reschedule on resume; active changes
     * only through setActive.
     */
    public boolean started;
    public boolean active;

    public SponsoredFavoritesUiController(
            LifecycleRegistry lifecycle, SuggestionsLoader suggestionsLoader,
            RecyclerView recyclerView, SuggestedFavoritesHeader header,
            FeedScrollView feedScrollView, FavoritesLayout config,
            NewsDataSource newsDataSource, SponsoredStore sponsoredStore,
            SettingsManager settings, NonNullLiveData<FavoriteItemStyle> styleSource) {
        this.config = config;
        this.recyclerView = recyclerView;
        this.header = header;
        this.feedScrollView = feedScrollView;
        // The grid's layout manager as the start page makes it (Chromebook or the ordinary grid).
        layoutManager = new StartPageLayoutHolder(recyclerView.getContext(), config).layoutManager;
        recyclerView.setItemAnimator(null);
        adapter = new SponsoredAdapter(suggestions, settings, config.source, newsDataSource);
        adapter.setSource(config.source);
        adapter.paused = true;
        adapter.pendingRunnable = new ViewTaskRunnable(this, 16);

        loader = suggestionsLoader;
        int columns = layoutManager.getColumnCount();
        // The loader reloads only if no target limit had been set before. Otherwise the new column
        // count just replaces the old target.
        boolean hadNoLimit = loader.targetLimit == 0;
        loader.targetLimit = columns;
        if (hadNoLimit) {
            loader.reload(false);
        }
        dataObserver = new DataObserver(loader.liveData, new SupplierTask2(loader, 2), suggestions);
        sponsoredFavoriteHandler = new SponsoredFavoriteHandler(sponsoredStore);
        lifecycleObserver = new ActivityLifecycleObserver(lifecycle);

        config.listeners.add(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Both observeForever registrations stay for the controller's lifetime, independent of
        // setActive.
        suggestionsLoader.stateSource.observeForever(layoutListener);
        this.styleSource = styleSource;
        styleSource.observeForever(refreshListener);

        // Initial sizing of the grid and header, without rebuilding the adapter that was just
        // attached.
        refreshLayout(false, true);
    }

    /**
     * Attaches all observers when turned on and detaches them in reverse order when turned off; a
     * repeated value does nothing. Either way the header visibility and the model size are
     * refreshed, and turning off also calls sponsoredFavoriteHandler.clear().
     */
    public final void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;

        final ActivityLifecycleObserver lifecycleObserver = this.lifecycleObserver;
        final VisibilityObserver visibilityObserver = this.visibilityObserver;
        final RecyclerView.Adapter adapter = this.adapter;
        final ScrollObserver scrollObserver = this.scrollObserver;
        final FeedScrollView feedScrollView = this.feedScrollView;
        final DataObserver dataObserver = this.dataObserver;

        if (active) {
            adapter.registerAdapterDataObserver(visibilityObserver);
            adapter.registerAdapterDataObserver(scrollObserver);
            feedScrollView.scrollListeners.add(scrollObserver);
            if (lifecycleObserver.lifecycle != null) lifecycleObserver.lifecycle.addObserver(lifecycleObserver);
            // Observing the live data last means a current value, which LiveData delivers right
            // away, arrives after the other observers are attached.
            dataObserver.liveData.observeForever(dataObserver);
        } else {
            dataObserver.liveData.removeObserver(dataObserver);
            feedScrollView.scrollListeners.remove(scrollObserver);
            adapter.unregisterAdapterDataObserver(scrollObserver);
            adapter.unregisterAdapterDataObserver(visibilityObserver);
            if (lifecycleObserver.lifecycle != null) lifecycleObserver.lifecycle.removeObserver(lifecycleObserver);
            sponsoredFavoriteHandler.clear();
        }

        updateVisibility();
        syncSuggestions();
    }

    @Override
    public final void refreshLayout(boolean withAdapterUpdate, boolean maybeCached) {
        final GridLayoutBase layoutManager = this.layoutManager;
        layoutManager.updateLayout();

        syncSuggestions();

        // The header is narrower by twice the rounded-down half of (cellWidth - iconSize). Example:
        // 101 and 20 give 81 / 2 = 40, so it is 80 px narrower.
        int width = layoutManager.getContentWidth() + 2 * config.padding;
        final RecyclerView recyclerView = this.recyclerView;
        ViewUtils.setLayoutWidth(recyclerView, width);
        width -= 2 * ((config.source.cellWidth - config.source.iconSize) / 2);
        ViewUtils.setLayoutWidth(header, width);

        if (withAdapterUpdate) {
            // Detaching the adapter and clearing the recycled pool stops views built for the old
            // source from being reused after setSource.
            recyclerView.setAdapter(null);
            recyclerView.getRecycledViewPool().clear();
            final SponsoredAdapter adapter = this.adapter;
            adapter.setSource(config.source);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The header shows only while the controller is active and the adapter has at least one item.
     */
    public final void updateVisibility() {
        header.setVisibility(active && adapter.getItemCount() > 0
                ? View.VISIBLE
                : View.GONE);
    }

    /**
     * Does work only when the wanted limit differs from the model's. Children are trimmed from the
     * end, then SponsoredFavoriteItems are added for the missing positions. Example: with 6 items,
     * a limit going from 0 to 4 adds children 0 to 3, and going back to 0 removes all four.
     */
    public final void syncSuggestions() {
        final int limit = active ? layoutManager.getColumnCount() : 0;
        final SuggestionsModel model = suggestions;
        if (limit != model.limit) {
            model.limit = limit;
            ImmutableList<CacheKey3> list = model.items;
            list = list.subList(0, Math.min(list.size(), model.limit));
            while (model.getChildCount() > list.size()) {
                model.removeChild(model.getChild(model.getChildCount() - 1));
            }
            for (int i = model.getChildCount(), end = list.size(); i < end; ++i) {
                model.addChild(i, new SponsoredFavoriteItem(list.get(i)));
            }
        }
    }

    public static final class SponsoredAdapter extends FavoritesAdapter {
        public final NewsDataSource actions;

        public SponsoredAdapter(SuggestionsModel suggestions, SettingsManager settings,
                                GridLayoutConfig screenConfig, NewsDataSource actions) {
            super(suggestions, settings, false, null,
                    screenConfig, true, false, actions, false);
            this.actions = actions;
        }

        /**
         * Only an entry whose key is not enabled triggers actions.refresh(). The cast expects
         * every item here to be a SponsoredFavoriteItem.
         */
        @Override
        public final void markOpened(FavoriteItem suggestion) {
            CacheKey3 item = ((SponsoredFavoriteItem)suggestion).cacheKey;
            if (!item.enabled) {
                actions.refresh();
            }
        }
    }

    /**
     * Reports a sponsored item the first time it becomes visible.
     */
    public static final class SponsoredFavoriteHandler extends FavoritesScrollTracker {
        public final SponsoredStore sponsoredStore;

        public SponsoredFavoriteHandler(SponsoredStore sponsoredStore) {
            this.sponsoredStore = sponsoredStore;
        }

        @Override
        public final void onItemVisible(FavoriteItem item) {
            if (!(item instanceof SponsoredFavoriteItem)) return;
            CacheKey3 sponsoredFavorite = ((SponsoredFavoriteItem) item).cacheKey;
            // Enabled keys are never reported.
            if (sponsoredFavorite.enabled) {
               return;
            }
            SponsoredStore sponsoredStore = this.sponsoredStore;
            // reportedSet makes each key count once until it is cleared on stop. Only a first
            // sighting notifies the updater and sends the impression request.
            if (sponsoredStore.reportedSet.add(sponsoredFavorite)) {
                sponsoredStore.updater.notifyUpdate();
                // A key without a tracking URL is still recorded and notified, but no request is
                // made.
                String impressionTrackingUrl = sponsoredFavorite.values.orNull();
                if (impressionTrackingUrl != null) {
                    HttpRequest.Builder builder = new HttpRequest.Builder();
                    builder.url(impressionTrackingUrl);
                    // The call is enqueued asynchronously, and its response goes to the store's
                    // urlCallback.
                    sponsoredStore.clientProvider.get().newCall(builder.build()).enqueue(
                            sponsoredStore.urlCallback);
                }
            }
        }
    }
}
