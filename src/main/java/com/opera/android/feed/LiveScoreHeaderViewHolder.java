/*
 * Header of the live score carousel. The constructor binds the title, the options button and a
 * horizontal list of score cards, and registers an observer on the view model's state. Visibility
 * changes drive onboarding. When the header becomes fully visible, tryShowOnboarding reports the
 * view as shown and may enqueue a bubble anchored on the first fully visible card. When it becomes
 * fully hidden, the view model is told it is gone. The LiveScoreDelegate reached through the
 * BubbleHostAdapter host holds the hasPendingUpdate and isRefreshing flags that gate this flow.
 */
package com.opera.android.feed;

import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.live_score.LiveScoreListener;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.startpage.common.SnappingRecyclerView;
import com.opera.android.theme.TooltipHelper;

import unnamed.ClickHandler;
import unnamed.DispatchRunnable2;
import unnamed.ItemViewHolder2;
import unnamed.ClickAction;
import unnamed.ViewVisibilityTracker;
import unnamed.LiveScoreObserver;
import unnamed.HeaderViewHolder;
import unnamed.BubbleMenuBinding;

public final class LiveScoreHeaderViewHolder extends HeaderViewHolder
        implements ItemViewHolder2.SpacingListener, ViewVisibilityTracker.VisibilityCallback {

    public static final int TYPE_HEADER = 0;

    public final CarouselHolder carousel;

    public final DispatchRunnable2 refreshTask;

    public final FrameLayout bannerContainer;

    public final ItemEventListener host;

    /**
     * bubbleFactory must stay the BubbleHostAdapter passed here, because later methods cast host
     * back to that type.
     */
    public LiveScoreHeaderViewHolder(View root, LiveScoreDelegate.LiveScoreListAdapter adapter, LiveScoreViewModel viewModel, BubbleHostAdapter bubbleFactory) {
        super(root);

        this.host = bubbleFactory;

        BubbleMenuBinding binding = BubbleMenuBinding.bind(root);

        TextView title = (TextView) binding.title;
        title.setText(R.string.live_scores);

        ConstraintLayout bannerLayout = (ConstraintLayout) binding.root;
        bannerLayout.setClipToOutline(true);

        StylingImageButton optionsButton = (StylingImageButton) binding.menu;

        String desc = optionsButton.getResources().getString(R.string.options_menu_tooltip);
        optionsButton.setContentDescription(desc);
        // The content description and the tooltip use the same string.
        TooltipHelper.applyTooltip(0, optionsButton, desc);

        optionsButton.setOnClickListener(new ClickHandler(viewModel, 5));

        SnappingRecyclerView carouselRecycler = (SnappingRecyclerView) binding.items;
        carouselRecycler.setAdapter(adapter);
        carouselRecycler.setHasFixedSize(false);

        root.getContext();
        // Orientation 0 is horizontal, not reversed.
        LinearLayoutManager rowLayoutManager = new LinearLayoutManager(root.getContext(), 0, false);
        carouselRecycler.setLayoutManager(rowLayoutManager);

        this.carousel = new CarouselHolder(carouselRecycler, rowLayoutManager);
        this.bannerContainer = (FrameLayout) binding.bubbleContainer;

        // The same LiveScoreObserver is registered on stateData and handed to refreshTask, which
        // both refresh and onDestroy run.
        LiveScoreObserver scoreObserver = new LiveScoreObserver(0, this, binding, viewModel);
        this.refreshTask = new DispatchRunnable2(viewModel, 10, scoreObserver);

        viewModel.stateData.addObserver(scoreObserver);
    }

    public interface ItemEventListener {

    }

    @Override
    public final void refresh() {
        refreshTask.run();
    }

    @Override
    public final void onDestroy() {
        refreshTask.run();
    }

    @Override
    public final void onVisibilityPercentChanged(View root, int percent, int previous) {
        ItemEventListener listener = this.host;
        if (percent == 100 && previous != 100) {
            tryShowOnboarding(!((BubbleHostAdapter) listener).host.isRefreshing);
        } else if (percent == 0 && previous != 0) {
            LiveScoreViewModel viewModel = ((BubbleHostAdapter) listener).host.liveScores;
            viewModel.controller.onViewStateChanged(1);
            viewModel.visible = false;
        }
    }

    /**
     * Each call resets the session state, reports view state 0, marks the model visible and sets
     * isRefreshing. Later calls from onVisibilityPercentChanged therefore pass false while
     * isRefreshing stays set. With hasScrolled true, a bubble is attempted only if no update is
     * pending and the session state is ready.
     */
    public final void tryShowOnboarding(boolean hasScrolled) {
        BubbleHostAdapter host = (BubbleHostAdapter) this.host;

        LiveScoreDelegate itemController = host.host;
        LiveScoreViewModel model = itemController.liveScores;

        model.sessionSource.get().getState().onReset();
        LiveScoreListener listener = model.controller;
        listener.onViewStateChanged(0);
        model.visible = true;

        itemController.isRefreshing = true;

        if (hasScrolled) {
            LiveScoreDelegate controller = host.host;

            boolean hasRefreshed;
            if (controller.hasPendingUpdate) {
                hasRefreshed = false;
            } else {
                hasRefreshed = controller.liveScores.sessionSource.get().getState().isReady();
            }
            if (hasRefreshed) {
                CarouselHolder carousel = this.carousel;
                // The anchor is the first fully visible carousel card. The attempt ends if there
                // is no such card, if it is not a FeedItemViewHolder, or if it has no content
                // view.
                int position = carousel.layoutManager.findFirstCompletelyVisibleItemPosition();
                FeedItemViewHolder itemHolder = null;
                if (position != -1) {
                    RecyclerView.ViewHolder holder = carousel.recycler.findViewHolderForAdapterPosition(position);
                    if (holder instanceof FeedItemViewHolder) {
                        itemHolder = (FeedItemViewHolder) holder;
                    }
                }
                if (itemHolder == null) {
                    return;
                }
                View contentView = itemHolder.getContentView();
                if (contentView == null) {
                    return;
                }
                // Retry once the anchor view has been laid out
                if (contentView.isLayoutRequested() || contentView.isInLayout()) {
                    // The retry reruns the whole method with the same argument, so the reset and
                    // the view state report happen again.
                    contentView.post(() -> {
                        this.tryShowOnboarding(hasScrolled);
                    });
                    return;
                }
                Rect rect = new Rect();
                // The anchor must be at least partly on screen.
                if (contentView.getGlobalVisibleRect(rect)) {
                    ScrollTargetHolder target = new ScrollTargetHolder(contentView);
                    LiveScoreDelegate delegate = host.host;
                    // The conditions are checked again here because a posted retry can arrive
                    // later. Setting hasPendingUpdate before enqueueing stops a second bubble
                    // being queued while the flag stays true.
                    if (!delegate.hasPendingUpdate && delegate.liveScores.sessionSource.get().getState().isReady()) {
                        delegate.hasPendingUpdate = true;
                        LiveScoreHintProvider bubble = new LiveScoreHintProvider(bannerContainer, delegate, target);
                        delegate.uiHost.enqueue(bubble);
                    }
                }
            }
        }
    }

    /**
     * This header turns spacing off for itself.
     */
    @Override
    public final void onSpacingChanged(ItemViewHolder2.Spacing spacing) {
        spacing.enabled = false;
    }

    public abstract static class ItemHolderBase {

        public final View view;

        public ItemHolderBase(View itemView) {
            view = itemView;
        }
    }

    /**
     * Pairs the carousel list with its layout manager; tryShowOnboarding uses both to find the
     * first fully visible card.
     */
    public static final class CarouselHolder {

        public final RecyclerView recycler;

        public final LinearLayoutManager layoutManager;

        public CarouselHolder(SnappingRecyclerView recycler, LinearLayoutManager layoutManager) {
            this.recycler = recycler;
            this.layoutManager = layoutManager;
        }
    }

    public static final class ProfileLinkBinder {

        public final BubbleMenuBinding binding;

        public final LiveScoreListener reporter;

        public ProfileLinkBinder(BubbleMenuBinding binding, LiveScoreListener listener) {
            this.binding = binding;
            this.reporter = listener;
        }

        /**
         * A null uri removes the label's click handler; any other uri sets a ClickAction that
         * carries the uri.
         */
        public final void bindLink(Uri uri) {
            BubbleMenuBinding binding = this.binding;
            if (uri == null) {
                binding.label.setOnClickListener(null);
            } else {
                binding.label.setOnClickListener(new ClickAction(this, 3, uri));
            }
        }
    }
}
