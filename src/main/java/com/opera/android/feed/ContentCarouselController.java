/*
 * Keeps one content carousel card in the feed in step with ContentCarouselViewModel's UI state:
 * Idle removes the card, and Content inserts it at the slot the order policy picks or refreshes it
 * in place. The constructor gets the view model and subscribes to its state for the owner's
 * lifecycle, and it also switches the view model's enabled flag with resume and pause.
 * onItemsChanged runs the same decision again against the latest state when the policy has a slot,
 * and onAttached asks the content source for a forced refresh. The card's view holder shares the
 * same view model and lifecycle owner.
 */
package com.opera.android.feed;

import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.content_carousel.ContentCarouselViewModel;

import java.util.ArrayList;

import unnamed.BaseItemAdapter;
import unnamed.BubbleMenuBinding;
import unnamed.CarouselBinder;
import unnamed.CarouselStateCallback;
import unnamed.CarouselViewHolder;
import unnamed.ContentCarouselAdapter;
import unnamed.ContentRefresher;
import unnamed.CompositeAdapter;
import unnamed.FeedItem;
import unnamed.FeedItemCallback;
import unnamed.FeedObserver;
import unnamed.FeedRecyclerView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.NewsDataSource;
import unnamed.PendingItems;
import unnamed.UiState;
import unnamed.ItemViewHolder2;
import androidx.lifecycle.ViewModelProvider;

public final class ContentCarouselController extends CompositeAdapter.FeedAdapter implements CarouselBinder {
    public final FeedRecyclerView adapter;
    public final FeedItemCallback stateStore;
    public final LifecycleOwner lifecycleOwner;
    public final NewsDataSource cardFactory;
    public final ContentCarouselViewModel viewModel;

    /**
     * The card currently in the list, or null when none is shown; removeItem and replaceItem are
     * passed this same object, so it is the handle for the shown card.
     */
    public CarouselState carouselState;

    public ContentCarouselController(FeedRecyclerView itemAdapter, FeedOrderPolicy feedOrderPolicy, ViewModelProvider viewModelProvider, LifecycleOwner lifecycleOwner, NewsDataSource cardFactory) {
        super(CarouselState.class);
        this.adapter = itemAdapter;
        this.stateStore = feedOrderPolicy;
        this.lifecycleOwner = lifecycleOwner;
        this.cardFactory = cardFactory;
        this.viewModel = viewModelProvider.get(ContentCarouselViewModel.class);
        this.viewModel.state.observe(lifecycleOwner, new FeedObserver(new CarouselStateCallback(this), 0));
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // The carousel counts as enabled while its screen is resumed.
            @Override
            public void onResume(LifecycleOwner owner) {
                viewModel.setEnabled(true);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                viewModel.setEnabled(false);
            }
        });
    }

    @Override
    public final void onItemsChanged(int i, ArrayList arrayList) {
        // Only the policy's answer matters here; the passed list is not changed, and a negative
        // result means carousel items have no slot in it.
        int findInsertPosition = this.stateStore.findInsertPosition(CarouselState.class, arrayList, i);
        if (findInsertPosition >= 0) {
            // getValue may be null before the first emission; onVisibilityChanged then matches
            // neither branch and leaves the list as it is.
            onVisibilityChanged((UiState) this.viewModel.state.getValue());
        }
    }

    @Override
    public final void onAttached() {
        // Each attach triggers a forced content request; any resulting state change arrives
        // through the observer registered in the constructor.
        this.viewModel.contentSource.request(ContentRefresher.Mode.Forced);
    }

    @Override
    public final int getViewType(FeedItem feedItem, int i, CompositeAdapter.ItemState itemState) {
        return R.layout.content_carousel_widget;
    }

    @Override
    public final ItemViewHolder2 createViewHolder(int i, ViewGroup viewGroup) {
        // getViewType reports content_carousel_widget for every item, so any other type gets null.
        if (i == R.layout.content_carousel_widget) {
            return new CarouselViewHolder(
                    BubbleMenuBinding.bind(BaseItemAdapter.inflateView(viewGroup, i, 0)),
                    new ContentCarouselAdapter(this.viewModel, new PendingItems(this.cardFactory)),
                    this.viewModel,
                    this.lifecycleOwner);
        }
        return null;
    }

    /**
     * Idle removes the item, and Content refreshes or inserts it. Any other state leaves the list
     * unchanged, so carouselState is the only carousel item ever added.
     */
    public final void onVisibilityChanged(UiState uiState) {
        if (uiState instanceof UiState.Idle) {
            if (this.carouselState != null) {
                // The field is cleared before removeItem, so a call made during removal already
                // sees no card and cannot remove it twice.
                CarouselState carouselState = this.carouselState;
                this.carouselState = null;
                this.adapter.removeItem(carouselState);
            }
        } else if (uiState instanceof UiState.Content) {
            CarouselState carouselState2 = this.carouselState;
            if (carouselState2 != null) {
                // Replacing the card with itself keeps its current position instead of inserting a
                // second carousel card.
                this.adapter.replaceItem(carouselState2, carouselState2);
                return;
            }
            CarouselState carouselState3 = new CarouselState();
            this.carouselState = carouselState3;
            // The policy works on an immutable snapshot of the current items, so it sees the list
            // before the new card is added.
            com.google.common.collect.ImmutableList view = com.google.common.collect.ImmutableList.copyOf(this.adapter.items);
            int findInsertPosition = this.stateStore.findInsertPosition(CarouselState.class, view, 0);
            // With a negative position, the new card stays in carouselState but is not inserted.
            if (findInsertPosition >= 0) {
                this.adapter.insertItem(findInsertPosition, carouselState3);
            }
        }
    }

    public static final class CarouselState extends FeedItem.Base {
    }
}
