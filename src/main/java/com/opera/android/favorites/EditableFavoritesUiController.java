/*
 * Sets up a favourites RecyclerView inside a FeedScrollView: an item animator, a grid layout
 * manager, a drag provider kept as a view tag, and a scroll listener. The adapter is built only
 * inside a runnable posted to the favourites store, so until that runs the adapter is null and the
 * drag and refresh paths skip it. While an item is dragged, the scroll view's nested scrolling is
 * switched off and afterwards restored. The editing flag gates the touch tracker, which is stopped
 * on pause and updated on resume. refreshLayout is called by the favourites layout as a listener
 * and reapplies padding and rebinds the adapter.
 */
package com.opera.android.favorites;

import android.view.View;

import androidx.recyclerview.widget.CustomGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.feed.FeedScrollView;
import com.opera.android.settings.SettingsManager;

import unnamed.AppServices;
import unnamed.ColumnProvider;
import unnamed.DispatchingCallback;
import unnamed.DispatchingItemAnimator;
import unnamed.DragListener;
import unnamed.DragTouchLayout;
import unnamed.FeedScrollListener;
import unnamed.NewsDataSource;
import unnamed.NonNullLiveData;
import unnamed.SitesListener;
import unnamed.SwipeableItem;
import unnamed.GridVisibilityTracker;
import unnamed.ViewHeightSupplier;
import unnamed.FavoriteItemStyle;

public final class EditableFavoritesUiController implements FavoritesLayout.Listener {

    public final class ItemDragProvider implements DragTouchLayout.DragHandlerProvider {

        @Override
        public final boolean canHandle(SwipeableItem item) {
            Object data = item.getKey();
            return data instanceof FavoriteItem;
        }

        @Override
        public final DragState createDragSource(SwipeableItem item, int dx, int dy) {
            // No drag can start before the posted runnable has created the adapter.
            if (adapter == null) {
                return null;
            }

            // Only items placed inside a DragTouchLayout can be dragged
            View view = item.getClickTarget();
            DragTouchLayout dragLayout = null;
            // Walks up the parent chain until it reaches a DragTouchLayout or a parent that is not
            // a View.
            while (view != null) {
                if (view instanceof DragTouchLayout) {
                    dragLayout = (DragTouchLayout)view;
                    break;
                }
                view = view.getParent() instanceof View ? (View)view.getParent() : null;
            }
            if (dragLayout == null) {
                return null;
            }

            FavoriteItem favorite = (FavoriteItem)item.getKey();
            // The drag start is the click target's parent position on screen plus the touch
            // offset: a parent at (100, 200) with dx 5 and dy 10 gives (105, 210).
            int[] location = new int[2];
            ((View)item.getClickTarget().getParent()).getLocationOnScreen(location);
            location[0] += dx;
            location[1] += dy;
            return new DragState(recyclerView, adapter, favorite, location[0], location[1]);
        }
    }

    /**
     * Drag marker that holds the dragged favourite, its start point and the recycler's position in
     * the window.
     */
    public static final class DragState implements DragTouchLayout.DragMarker {

        public final int[] windowLocation = new int[2];
        public final int[] scratchLocation = new int[2];
        public final FavoriteItem favorite;
        public final int x, y;
        public final RecyclerView recyclerView;
        public final FavoritesAdapter adapter;

        public DragState(
            RecyclerView recyclerView, FavoritesAdapter adapter, FavoriteItem favorite, int x, int y) {
            this.recyclerView = recyclerView;
            recyclerView.getLocationInWindow(windowLocation);
            this.adapter = adapter;
            this.x = x;
            this.y = y;

            this.favorite = favorite;

            // Creating the marker moves the favourite straight away to the end of the adapter's
            // folder, at an index equal to its child count.
            AppServices.getFavorites().moveFavorite(favorite, adapter.items.folder, adapter.items.folder.getChildCount());
        }
    }

    /**
     * Lifecycle observer that registers itself on the browser's lifecycle in its constructor.
     */
    public final class ActivityObserver implements SitesListener {
        public androidx.lifecycle.Lifecycle lifecycle;

        public ActivityObserver(androidx.lifecycle.Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            lifecycle.addObserver(this);
        }

        @Override
        public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
            // Touch tracking is stopped on pause only while editing.
            if (editing) {
                touchHelper.stop();
            }
        }

        @Override
        public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
            // Removing and clearing the lifecycle makes a second destroy do nothing.
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
                lifecycle = null;
            }
        }

        @Override
        public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
            if (editing) {
                refreshItemTouch();
            }
        }
    }

    public final FavoritesStore host;
    public final FeedScrollView scrollView;
    public final RecyclerView recyclerView;
    public FavoritesAdapter adapter;
    public final View rootView;
    public final FavoritesLayout fragment;
    public final NonNullLiveData<FavoriteItemStyle> viewModelProvider;
    public final NewsDataSource theme;

    public final DragListener scrollListener = new DragListener() {

        // Holds the scroll view's nested-scrolling state from before the drag. It starts false, so
        // an end without a start turns nested scrolling off.
        public boolean wasNestedScrolling;

        @Override
        public final void onDragStart(RecyclerView.ViewHolder viewHolder) {
            wasNestedScrolling = scrollView.isNestedScrollingEnabled();
            scrollView.setNestedScrollingEnabled(false);
        }

        @Override
        public final void onDragMove(RecyclerView.ViewHolder viewHolder, int x, int y) {
            // Do nothing.
        }

        @Override
        public final void onDragEnd(RecyclerView.ViewHolder viewHolder) {
            scrollView.setNestedScrollingEnabled(wasNestedScrolling);
        }
    };

    /**
     * Observed forever on the style LiveData from the constructor.
     */
    public final DispatchingCallback stateListener =
        new DispatchingCallback(this, 1);

    public final GridVisibilityTracker touchHelper;
    public boolean editing;

    public final ActivityObserver activityObserver;
    public final CustomGridLayoutManager layoutManager;

    public EditableFavoritesUiController(BrowserActivity browser, FavoritesStore host, RecyclerView recyclerView,
        FeedScrollView scrollView, NewsDataSource state, SettingsManager settings,
        NonNullLiveData<FavoriteItemStyle> viewModelState) {
        DispatchingItemAnimator itemAnimator = new DispatchingItemAnimator();
        rootView = browser.findViewById(R.id.main_fragment_container);
        this.host = host;
        this.recyclerView = recyclerView;
        recyclerView.setItemAnimator(itemAnimator);
        // The recycler itself never takes part in nested scrolling; drags toggle only the
        // enclosing scroll view's flag.
        recyclerView.setNestedScrollingEnabled(false);
        this.scrollView = scrollView;
        recyclerView.getResources();
        this.fragment = browser.getFavoritesLayout();
        // Registered so refreshLayout runs on fragment layout changes.
        fragment.listeners.add(this);
        this.theme = state;
        this.touchHelper = new GridVisibilityTracker(state);
        this.viewModelProvider = viewModelState;
        viewModelState.observeForever(stateListener);
        this.activityObserver = new ActivityObserver(browser.lifecycle);
        layoutManager = FavoriteGridLayoutManager.create(recyclerView, fragment,
            true, new ColumnProvider(browser, 4), false);
        recyclerView.setLayoutManager(layoutManager);
        DragTouchLayout.DragHandlerProvider dragHandlerProvider = new ItemDragProvider();
        // Stored as a tag under drag_handler_provider for code that looks the provider up from the
        // view.
        recyclerView.setTag(R.id.drag_handler_provider, dragHandlerProvider);

        FeedScrollListener feedScrollListener = new FeedScrollListener(this);
        scrollView.scrollListeners.addObserver(feedScrollListener);
        // All work that needs the favourites root runs in this posted runnable, so the adapter
        // field stays null until it has run.
        host.postToBackground(new Runnable() {
            @Override
            public final void run() {
                FavoriteFolder appState = ((FavoritesManager) host).root;
                adapter = new FavoritesAdapter(
                    appState, settings, true, null, fragment.source, true, false, theme, true);
                adapter.setStyle(viewModelState.getValue());
                // The adapter starts in the paused state.
                adapter.paused = true;
                adapter.anchor = new ScrollAnchorListener(scrollView, rootView,
                        new ViewHeightSupplier(browser));
                adapter.listeners.addObserver(scrollListener);
                adapter.setSource(fragment.source);
                recyclerView.setAdapter(adapter);
                // Only the padding is applied here; the adapter was just attached, so it is not
                // rebound.
                refreshLayout(false, true);
            }
        });
    }

    @Override
    public final void refreshLayout(boolean adapterChanged, boolean sizeChanged) {
        FavoritesLayout fragment = this.fragment;

        // Only the horizontal padding follows the layout; top and bottom padding are kept.
        if (sizeChanged) {
            int padding = fragment.padding;
            recyclerView.setPadding(
                padding, recyclerView.getPaddingTop(), padding, recyclerView.getPaddingBottom());
        }

        // Detaching first lets the pool clear drop the views that were just removed, so no view
        // holder made for the old source is reused after setSource.
        if (adapterChanged && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.getRecycledViewPool().clear();
            adapter.setSource(fragment.source);
            recyclerView.setAdapter(adapter);
        }
    }

    public final void refreshItemTouch() {
        // Does nothing unless editing.
        if (!editing) {
            return;
        }

        RecyclerView recyclerView = this.recyclerView;
        CustomGridLayoutManager layoutManager = this.layoutManager;
        touchHelper.update(recyclerView, layoutManager);
    }
}
