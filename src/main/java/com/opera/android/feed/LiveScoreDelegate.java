/*
 * Places one live-score widget row, a LiveScoreKey, in the feed and drives the widget's inner
 * adapter of FeedCardRow rows. When delegates rebuild the list, onItemsChanged asks the order
 * policy where the key goes, inserts it and dispatches a ScoreListUpdater on the current
 * live-score state. Creating the widget's holder dispatches a FeedUpdateListener in the same way.
 * The static updateItems turns cards, a header flag and an optional sponsor banner into the row
 * list and refreshes the inner adapter.
 */
package com.opera.android.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.live_score.LiveScoreListener;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.ui.BubbleRequestQueue;
import com.opera.android.ui.ViewRequestQueue;

import java.io.File;
import java.util.ArrayList;

import unnamed.SponsorCard;
import unnamed.BooleanState;
import unnamed.DispatchAdapter2;
import unnamed.DispatchRunnable4;
import unnamed.FeedCard;
import unnamed.FeedItem;
import com.opera.android.feed.FeedOrderPolicy;
import unnamed.FeedUpdateListener;
import unnamed.FeedRecyclerView;
import unnamed.CompositeAdapter;
import unnamed.ItemViewHolder2;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Refreshable;
import unnamed.ResultCallback10;
import unnamed.ScoreListUpdater;
import unnamed.AddressListObserver;
import unnamed.ViewInflater;
import unnamed.ViewTaskRunnable;

public final class LiveScoreDelegate extends CompositeAdapter.FeedAdapter implements Refreshable {

	/**
	 * This marker item carries no data; its class is the key this delegate registers under and the
	 * type the order policy places.
	 */
	public static final class LiveScoreKey extends FeedItem.Base {
	}

	public static final class LiveScoreListAdapter extends RecyclerView.Adapter {
		/**
		 * Elements are cast to FeedCardRow on use, and updateItems replaces the whole list at
		 * once.
		 */
		public com.google.common.collect.ImmutableList items;
		/**
		 * Score rows read this flag through FeedPairHolder when they bind.
		 */
		public boolean showHeader;

		public final LiveScoreListener liveScoreSource;
		public final ResultCallback10 actionHandler;

		public LiveScoreListAdapter(LiveScoreListener liveScoreSource,
		                     AddressListObserver actionHandler) {
			items = com.google.common.collect.ImmutableList.of();
			showHeader = true;
			this.liveScoreSource = liveScoreSource;
			this.actionHandler = actionHandler;
			// Ids come from each row's getStableId, so rows that are kept retain their views
			// through notifyDataSetChanged.
			setHasStableIds(true);
		}

		@Override
		public final int getItemCount() {
			return items.size();
		}

		@Override
		public final long getItemId(int position) {
			return ((FeedCardRow) items.get(position)).getStableId();
		}

		@Override
		public final int getItemViewType(int position) {
			return ((FeedCardRow) items.get(position)).getViewType();
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = ViewInflater.inflate(parent, viewType, parent, false);
			ResultCallback10 actionHandler = this.actionHandler;
			LiveScoreListener liveScoreSource = this.liveScoreSource;
			FeedItemViewHolder holder;
			// The view type is a layout id, and each known layout gets its own holder class; any
			// other layout falls to a generic action holder.
			if (viewType == R.layout.live_score_card_live) {
				holder = new FeedItemViewHolder.ErrorViewHolder(view, liveScoreSource, actionHandler);
			} else if (viewType == R.layout.live_score_card_finished) {
				holder = new FeedItemViewHolder.SuccessViewHolder(view, liveScoreSource, actionHandler);
			} else if (viewType == R.layout.live_score_card_scheduled) {
				holder = new FeedItemViewHolder.ScheduledViewHolder(view, liveScoreSource, actionHandler);
			} else if (viewType == R.layout.live_score_card_view_more) {
				ViewTaskRunnable action = new ViewTaskRunnable(liveScoreSource, 19);
				holder = new FeedItemViewHolder.ActionViewHolder(view, action);
			} else if (viewType == R.layout.live_score_card_sponsored_banner) {
				holder = new FeedItemViewHolder.BannerViewHolder(view, liveScoreSource);
			} else {
				DispatchRunnable4 action = new DispatchRunnable4(liveScoreSource, 23);
				holder = new FeedItemViewHolder.ActionViewHolder(view, action);
			}
			return holder;
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			FeedItemViewHolder itemHolder = (FeedItemViewHolder) holder;
			((FeedCardRow) items.get(position)).bind(new FeedPairHolder(this, itemHolder));
		}

		@Override
		public final void onViewRecycled(RecyclerView.ViewHolder holder) {
			FeedItemViewHolder itemHolder = (FeedItemViewHolder) holder;
			// The holder's images are unbound when it is recycled, so they do not stay on it while
			// it is reused for another row.
			super.onViewRecycled(itemHolder);
			itemHolder.unbindImages();
		}
	}
	public final LiveScoreViewModel liveScores;
	public final BubbleHostAdapter itemListener;

	public final LiveScoreListAdapter itemAdapter;
	public final BubbleRequestQueue uiHost;
	public final FeedOrderPolicy dataSource;
	public final FeedRecyclerView owner;
	public LiveScoreKey lastFilter;
	public boolean hasPendingUpdate;
	public boolean isRefreshing;

	public LiveScoreDelegate(
			FeedRecyclerView owner,
			FeedOrderPolicy dataSource,
			LiveScoreViewModel liveScores,
			ViewRequestQueue x,
			LifecycleOwner lifecycleOwner,
			BubbleRequestQueue uiHost) {
		super(LiveScoreKey.class);
		this.owner = owner;
		this.dataSource = dataSource;
		this.liveScores = liveScores;
		AddressListObserver actionHandler = new AddressListObserver(x, 11);
		// The inner adapter and its holders talk to the live scores' controller.
		this.itemAdapter = new LiveScoreListAdapter(liveScores.controller, actionHandler);
		this.uiHost = uiHost;
		itemListener = new BubbleHostAdapter(this);
		// LiveData ties this observer to lifecycleOwner, so updates stop once that owner is
		// destroyed.
		liveScores.stateData.observe(lifecycleOwner, new DispatchAdapter2(this, 6));
	}

	/**
	 * Rebuilds all rows. With no cards there is a single view-more row (when the live scores have an address) and any banner is ignored.
	 * Otherwise the banner goes before the card at banner.position, but only when the banner and
	 * its image file are non-null, and the view-more row comes last. Example with 3 cards:
	 * position 1 gives card0, banner, card1, card2, view more. Position 5 puts the banner after
	 * card2. A negative position leaves the banner out.
	 */
	public static void updateItems(LiveScoreDelegate delegate, com.google.common.collect.ImmutableList cards, boolean displayHeader, SponsorCard banner) {
		LiveScoreListAdapter adapter = delegate.itemAdapter;
		adapter.showHeader = displayHeader;
		com.google.common.collect.ImmutableList result;
		// The view-more row opens the live scores' address; without one it is not offered.
		boolean viewMore = delegate.liveScores.controller instanceof com.opera.android.live_score.LiveScoreController controller
				&& controller.feedSource.get() != null;
		if (cards.isEmpty()) {
			result = viewMore ? com.google.common.collect.ImmutableList.of(new FeedCardRow.ViewMoreRow()) : com.google.common.collect.ImmutableList.of();
		} else {
			com.google.common.collect.ImmutableList.Builder builder = new com.google.common.collect.ImmutableList.Builder<>();
			File file;
			// A banner without an image file is dropped entirely, including its link.
			if (banner != null && (file = banner.imageFile) != null) {
				FeedCardRow.SponsoredBannerRow bannerRow = new FeedCardRow.SponsoredBannerRow(file, banner.imageLink);
				int i = 0;
				for (; i < cards.size(); ++i) {
					// The banner goes before card i, so position 0 puts it first.
					if (i == banner.position) {
						builder.add(bannerRow);
					}
					builder.add(new FeedCardRow.ScoreCardRow((FeedCard) cards.get(i)));
				}
				// A banner position past the last card puts the banner at the end
				if (banner.position >= cards.size()) {
					builder.add(bannerRow);
				}
			} else {
				for (Object card : cards) {
					builder.add(new FeedCardRow.ScoreCardRow((FeedCard) card));
				}
			}
			if (viewMore) builder.add(new FeedCardRow.ViewMoreRow());
			result = builder.build();
		}
		// The list is swapped whole and fully refreshed, and stable ids let unchanged rows keep
		// their views.
		adapter.items = result;
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onItemsChanged(int position, ArrayList items) {
		// A negative result means the widget row is not to be shown in this rebuild.
		position = dataSource.findInsertPosition(LiveScoreKey.class, items, position);
		if (position < 0) {
			return;
		}
		items.add(position, new LiveScoreKey());
		// This assumes stateData already holds a value; if it were null, getValue().dispatch would
		// throw.
		liveScores.stateData.getValue().dispatch(new ScoreListUpdater(this));
	}

	@Override
	public final ItemViewHolder2 createViewHolder(int itemCode, ViewGroup parent) {
		// Returning null for other codes signals that this delegate does not build that view.
		if (itemCode != R.layout.live_score_widget) {
			return null;
		}

		LiveScoreHeaderViewHolder holder = new LiveScoreHeaderViewHolder(FeedRecyclerView.inflateView(parent, itemCode, 0),
				this.itemAdapter,
				this.liveScores, itemListener);
		this.liveScores.stateData.getValue().dispatch(new FeedUpdateListener(this));

		return holder;
	}

	@Override
	public final int getViewType(FeedItem item, int itemCode, CompositeAdapter.ItemState viewParams) {
		return R.layout.live_score_widget;
	}

	@Override
	public final void onRefresh() {
		liveScores.controller.onRetry();
	}

	@Override
	public final void onStateChanged(BooleanState state) {
		// Only a true state clears isRefreshing; a false state leaves it unchanged.
		if (!state.value) {
			return;
		}
		isRefreshing = false;
	}
}
