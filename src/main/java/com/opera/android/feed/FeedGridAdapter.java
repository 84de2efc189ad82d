/*
 * Extends the feed recycler adapter with grid handling for its single items list. appendItems
 * inserts new items before any trailing FeedPolicy callbacks, and replaceItems swaps in a whole
 * new list. After either change, every delegate gets onItemsChanged so it can add its own rows,
 * then regroupSpans reorders items for the grid and RecyclerView is notified. Span layout comes
 * from spanSizeLookup and spanCount; a spanCount of 1 turns regrouping off.
 */
package com.opera.android.feed;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import unnamed.FeedRecyclerView;
import unnamed.CompositeAdapter;
import unnamed.ItemViewHolder2;
import unnamed.OrientationMonitor;

public class FeedGridAdapter extends FeedRecyclerView {

	/**
	 * The default lookup gives every item a span of 1.
	 */
	public GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.DefaultSpanSizeLookup();
	public int spanCount = 1;

	public FeedGridAdapter(OrientationMonitor dataSource) {
		super(dataSource);
	}

	@Override
	public final void onHolderFailed(ItemViewHolder2 holder) {
		if (holder instanceof ItemViewHolder2.Action) {
			((ItemViewHolder2.Action)holder).run();
		}
	}

	@Override
	public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
		onHolderFailed((ItemViewHolder2)holder);
		return true;
	}

	public final void notifyDelegates(int fromPosition) {
		// Each delegate receives the live items list and may insert into it from fromPosition
		// onward.
		for (CompositeAdapter controller : (Collection<CompositeAdapter>) factories.values()) {
			controller.onItemsChanged(fromPosition, items);
		}
	}

	/**
	 * Appends items to the list.
	 *
	 * @param newItems items to append in the list of items
	 */
	@SuppressLint("NotifyDataSetChanged")
	public final void appendItems(AbstractCollection newItems) {
		if (newItems.isEmpty()) {
			return;
		}
		ArrayList items = this.items;
		int countBeforeAppend = items.size();
		int insertPosition = items.size();
		// New items go before the trailing FeedPolicy items
		while (--insertPosition >= 0 && items.get(insertPosition) instanceof FeedPolicy.FeedPolicyCallback) {}
		insertPosition += 1;
		items.addAll(insertPosition, newItems);

		// Delegates run before the count is taken, so rows they add are included in the inserted
		// range.
		notifyDelegates(insertPosition);

		int itemCount = items.size();
		// Inserted items shift positions, so the lookup's cached span indexes would be wrong.
		spanSizeLookup.invalidateSpanGroupIndexCache();
		spanSizeLookup.invalidateSpanIndexCache();
		// If regrouping moved items, a single range-insert notice would not describe the change,
		// so a full refresh is sent instead.
		if (this.regroupSpans(false)) {
			notifyDataSetChanged();
		} else {
			notifyItemRangeInserted(insertPosition, itemCount - countBeforeAppend);
		}
	}

	// Moves the next single-span item up in front of a wider item that
	// would otherwise not fit into the current row.
	public final boolean regroupSpans(boolean notifyMoves) {
		// With one column every item fills its own row, so the order never needs changing.
		if (spanCount == 1) {
			return false;
		}
		boolean result = false;
		// step is the column where the next item starts, counted modulo spanCount; for example,
		// with 3 columns, single-span items move it 0, 1, 2, 0.
		int step = 0;
		for (int i = 0; i < items.size(); i++) {
			int spanSize = spanSizeLookup.getSpanSize(i);
			if (spanSize == 1) {
				step = (step == spanCount - 1)? 0 : (step + 1);
				continue;
			}

			// A wide item can stay only if it spans the whole row and starts at column 0;
			// otherwise the nearest later single-span item is pulled forward.
			if (spanSize != spanCount || step != 0) {
				GridLayoutManager.SpanSizeLookup spanSizeLookup = this.spanSizeLookup;
				int j = i + 1;
				while (true) {
					if (j >= items.size()) {
						j = -1;
						break;
					}
					if (spanSizeLookup.getSpanSize(j) == 1) {
						break;
					}
					j++;
				}
				// If no single-span item follows, nothing later can fill the gap, so the scan ends
				// with the result so far.
				if (j < 0) {
					return result;
				}
				// Adjacent swaps move item j to index i and shift the items in between down by
				// one. Example with 2 columns: [S, W, S2] becomes [S, S2, W] and the method
				// returns true.
				for (int k = j; k > i; --k) {
					Collections.swap(items, k - 1, k);
					if (notifyMoves) {
						notifyItemMoved(k - 1, k);
					}
					result = true;
				}
				this.spanSizeLookup.invalidateSpanGroupIndexCache();
				this.spanSizeLookup.invalidateSpanIndexCache();
				// The scan resumes after the moved range at column 0.
				i = j;
				step = 0;
			}
		}
		return result;
	}

	/**
	 * Replaces all items of the list.
	 * @param newItems the collection of items that replace the existing items
	 */
	public final void replaceItems(Collection<? extends FeedRequestKey> newItems) {
		// Unlike appendItems, this always sends a full refresh, so moves from regrouping are not
		// reported one by one.
		ArrayList items = this.items;
		items.clear();
		items.addAll(newItems);

		notifyDelegates(0);

		spanSizeLookup.invalidateSpanGroupIndexCache();
		spanSizeLookup.invalidateSpanIndexCache();

		regroupSpans(false);

		notifyDataSetChanged();
	}
}
