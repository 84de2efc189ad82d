/*
 * Models each row of the live score list as a subclass that supplies a stable id, a view type and
 * a bind step. LiveScoreListAdapter asks the row at a position for its id and type, then calls
 * bind with a FeedPairHolder holding the adapter and the created holder. The view-more and banner
 * rows use the fixed ids -2 and -3, and score rows use their match id.
 */
package com.opera.android.feed;

import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.browser.operb.R;
import com.squareup.picasso.Picasso;

import java.io.File;

import unnamed.FeedCard;
import unnamed.ViewHolderRoot;

/**
 * A row of the live score list.
 */
public abstract class FeedCardRow {
	/**
	 * RecyclerView uses this id through setHasStableIds, so two rows with the same id are treated
	 * as the same item.
	 */
	public abstract long getStableId();

	/**
	 * This is a layout resource id, and it also serves as the view type that onCreateViewHolder
	 * switches on to pick a holder class.
	 */
	public abstract int getViewType();

	/**
	 * The row fills the holder in pair.controller, and pair.callbacks supplies the adapter's
	 * showHeader flag.
	 */
	public abstract void bind(FeedPairHolder pair);

	public static final class ViewMoreRow extends FeedCardRow {
		@Override
		public final long getStableId() {
			return -2L;
		}

		@Override
		public final int getViewType() {
			return R.layout.live_score_card_view_more;
		}

		/**
		 * Nothing is bound here because the holder gets its click action when onCreateViewHolder
		 * creates it.
		 */
		@Override
		public final void bind(FeedPairHolder pair) {}
	}

	public static final class SponsoredBannerRow extends FeedCardRow {
		public final File imageFile;
		public final Uri clickUri;

		/**
		 * clickUri may be null; bind then clears any click listener instead of setting one.
		 */
		public SponsoredBannerRow(File imageFile, Uri clickUri) {
			this.imageFile = imageFile;
			this.clickUri = clickUri;
		}

		@Override
		public final long getStableId() {
			return -3L;
		}

		@Override
		public final int getViewType() {
			return R.layout.live_score_card_sponsored_banner;
		}

		@Override
		public final void bind(FeedPairHolder pair) {
			// This cast holds because onCreateViewHolder maps the banner layout to a
			// BannerViewHolder.
			FeedItemViewHolder.BannerViewHolder holder = (FeedItemViewHolder.BannerViewHolder) pair.controller;
			Uri clickUri = this.clickUri;
			ViewHolderRoot binding = holder.binding;
			// Holders are reused, so without a link the listener is cleared explicitly; otherwise
			// a click would still fire the previous banner's link.
			if (clickUri != null) {
				// ClickDispatcher's kind 1 is the ads debug reset: the banner click is written here.
				((FrameLayout) binding.group).setOnClickListener(v -> holder.listener.onOpenSponsor(clickUri));
			} else {
				((FrameLayout) binding.group).setOnClickListener(null);
			}
			// 51 is top-left gravity
			Picasso.get().load(imageFile).centerCrop(51).fit().into((ImageView) binding.view, null);
		}
	}

	public static final class ScoreCardRow extends FeedCardRow {
		public final FeedCard card;

		public ScoreCardRow(FeedCard card) {
			this.card = card;
		}

		@Override
		public final long getStableId() {
			// Because the id is the match id, a card keeps its view across full list rebuilds.
			return card.matchInfo.matchId;
		}

		@Override
		public final int getViewType() {
			// The card chooses its layout; a layout id that onCreateViewHolder does not match gets
			// the fallback action holder.
			return card.getLayoutId(new ScoreCardTypeVisitor());
		}

		@Override
		public final void bind(FeedPairHolder pair) {
			boolean showHeader = pair.callbacks.showHeader;
			card.bind(new ScoreCardContext(pair.controller, showHeader));
		}
	}
}
